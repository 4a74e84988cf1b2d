/*
 * Draws an ImageSpan's drawable vertically centred on the glyphs of its line rather than aligned
 * by ImageSpan's vertical alignment setting.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable d) {
        super(d);
    }

    public CenteredImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetrics fm = paint.getFontMetrics();

        // 计算文字的垂直中心
        float baseline = (fm.ascent + y + y + fm.descent) / 2;
        // Summed and halved in int arithmetic, so an odd sum drops the half; bounds 0..30 give 15.
        float centerY = (drawable.getBounds().bottom + drawable.getBounds().top) / 2;

        // 让图片居中于文字
        int transY = (int) (baseline - centerY);

        canvas.save();
        // Only x and the computed offset position the image; top, bottom and the text range are
        // not used.
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
