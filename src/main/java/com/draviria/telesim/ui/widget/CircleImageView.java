/*
 * Image view that crops its drawable to a circle. onMeasure forces a square size and stores half
 * its side as the radius. onDraw turns the drawable into a bitmap, scales it through a shader so
 * its shorter side spans the diameter, and paints a circle with it. With no drawable, the plain
 * ImageView drawing is used.
 */
package com.draviria.telesim.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆图
 * */

@SuppressLint("AppCompatCustomView")
public class CircleImageView extends ImageView {

    public Paint paint;
    /**
     * Set by onMeasure and read by onDraw, so it is zero before the first measure.
     */
    public int radius; // 半径
    public float scale; // 缩放比例

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context) {
        super(context);
    }

    public final Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable needs a positive intrinsic size, because createBitmap throws for zero or
        // negative dimensions. An opaque drawable uses RGB_565 at two bytes per pixel; others use
        // ARGB_8888 to keep alpha.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        paint = new Paint();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Bitmap bitmap = drawableToBitmap(drawable);
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // For example, radius 50 and a 200×300 bitmap give scale 0.5. The circle then shows
            // the top-left 100×100 part of a 100×150 image, since no translation is applied.
            scale = (radius * 2.0f) / Math.min(bitmap.getHeight(), bitmap.getWidth());
            Matrix mMatrix = new Matrix();
            mMatrix.setScale(scale,scale);
            bitmapShader.setLocalMatrix(mMatrix);
            paint.setShader(bitmapShader);
            canvas.drawCircle(radius, radius, radius, paint);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = Math.min(getMeasuredWidth(), getMeasuredHeight());
        radius = width / 2;
        setMeasuredDimension(width, width);
    }

}
