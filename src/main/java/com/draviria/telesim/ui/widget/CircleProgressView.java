/*
 * Draws a ring progress indicator: a full track oval and, on top, a round-capped arc whose sweep
 * is the progress share of a full turn. The setters change the paints or the value and call
 * invalidate, so onDraw repaints.
 */
package com.draviria.telesim.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：外圈一条底环，进度按 0-100 画成从顶部开始的圆弧
 * */
public class CircleProgressView extends View {

    public enum ProgressType {
        COUNT
    }

    public Paint outLinePaint;
    public Paint progressPaint;
    public RectF arcRect = new RectF();
    public int progress;
    public ProgressType progressType = ProgressType.COUNT;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 3dp in pixels, e.g. 9px at density 3.0, shared by both paints so the arc sits exactly on
        // the track.
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;
        outLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outLinePaint.setStyle(Paint.Style.STROKE);
        outLinePaint.setStrokeWidth(strokeWidth);
        outLinePaint.setColor(Color.LTGRAY);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public void setOutLineColor(int color) {
        outLinePaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgressType(ProgressType progressType) {
        this.progressType = progressType;
        invalidate();
    }

    /**
     * Progress in percent; values outside 0-100 are clamped.
     */
    public void setProgress(int progress) {
        // Clamped before storing, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The half-stroke inset keeps the stroke inside the view, and the ring fits the shorter
        // side's square at the top-left: a 100x80 view with 9px strokes gives 4.5..75.5 on both
        // axes.
        float half = outLinePaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        arcRect.set(half, half, size - half, size - half);
        canvas.drawOval(arcRect, outLinePaint);
        // Starts at -90 degrees, the top; progress 25 sweeps 90 degrees clockwise, ending at three
        // o'clock.
        canvas.drawArc(arcRect, -90, 360f * progress / 100f, false, progressPaint);
    }
}
