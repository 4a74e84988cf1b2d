/*
 * Makes a stretch of text clickable, underlined and optionally recoloured, passing each tap to a
 * callback.
 */
package app.span;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ClickableColorSpan extends ClickableSpan {
    public ClickListener listener;
    public String colorHex = "";
    public Context context;

    /**
     * colorHex must be non-null because updateDrawState calls isEmpty on it; a non-empty value
     * must be a form Color.parseColor accepts, such as #RRGGBB, or drawing throws
     * IllegalArgumentException.
     */
    public ClickableColorSpan(Context context, String colorHex, ClickListener l) {
        this.colorHex = colorHex;
        this.context = context;
        listener = l;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // listener must be set by the time of the first click.
        listener.onSpanClicked();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(true);
        // a hidden colour reads "" here: the link keeps the theme's link colour
        ds.setColor(colorHex.isEmpty() ? ds.linkColor : Color.parseColor(colorHex));
    }

    public interface ClickListener {
        void onSpanClicked();
    }
}
