/*
 * A popup window with a loading text that shows itself, centred over the activity, as soon as it
 * is constructed. A tap on its root layout dismisses it. Because it is outside-touchable and has a
 * background, touches outside it close it too.
 */
package t.u.a.i.dialogs;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Gravity;
import android.view.ViewGroup;

import com.draviria.telesim.R;

import app.util.AppContext;

public class LoadingPopup extends PopupWindow {
    public LoadingPopup(Activity activity) {
        super(activity);
        // Inflated without a parent; the window size comes from the WRAP_CONTENT values set below.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.d20verbose_rendered, null);
        TextView textView = (TextView) contentView.findViewById(R.id.ddSY);
        RelativeLayout relativeLayout = (RelativeLayout) contentView.findViewById(R.id.dAwy);
        textView.setText(AppContext.getString(R.string.text_loading));
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingPopup.this.dismiss();
            }
        });
        // Being focusable, the popup receives key events, so the back key closes it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        // Measures the content with no size limits before the popup is placed.
        contentView.measure(0, 0);
        // A transparent background. PopupWindow needs a background for outside touches to dismiss
        // it.
        setBackgroundDrawable(new ColorDrawable(0));
        // Centred, with no offset.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
