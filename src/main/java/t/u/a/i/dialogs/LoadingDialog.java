/*
 * A frameless progress dialog with an optional message line, whose layout and message view are set
 * up in the constructor. Callers set the text by resource or by string, and the string setters
 * hide the line when the text is empty. show does nothing unless the context is an Activity that
 * is not finishing.
 */
package t.u.a.i.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.draviria.telesim.R;

public class LoadingDialog extends Dialog {
    public Context context;
    public TextView messageView;

    /**
     * Both the back key and an outside touch can cancel this one; the second constructor ties both
     * to a flag.
     */
    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.progress_dialog_no_frame);
        this.context = context;
        // No title, which has to be requested before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.p16control_atlanta);
        this.messageView = (TextView) findViewById(R.id.ddSY);
    }

    /**
     * cancelable sets back-key cancellation and outside-touch cancellation together.
     */
    public LoadingDialog(@NonNull Context context, boolean cancelable) {
        super(context, R.style.progress_dialog_no_frame);
        this.context = context;
        getWindow().requestFeature(1);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        setContentView(R.layout.p16control_atlanta);
        this.messageView = (TextView) findViewById(R.id.ddSY);
    }

    /**
     * Leaves visibility unchanged, so a line hidden by an earlier empty setMessage stays hidden.
     */
    public void setMessageRes(@StringRes int resId) {
        if (this.messageView != null) {
            this.messageView.setText(resId);
        }
    }

    /**
     * Null or empty text sets the line to GONE, which also removes the space it takes up in the
     * layout.
     */
    public void setMessage(CharSequence text) {
        if (!TextUtils.isEmpty(text) && this.messageView != null) {
            this.messageView.setText(text);
            this.messageView.setVisibility(View.VISIBLE);
            return;
        }
        this.messageView.setVisibility(View.GONE);
    }

    /**
     * Same behaviour as setMessage, for a String. BaseDialog.showLoading uses it for the default
     * loading text.
     */
    public void setMessageText(String text) {
        if (!TextUtils.isEmpty(text) && this.messageView != null) {
            this.messageView.setText(text);
            this.messageView.setVisibility(View.VISIBLE);
            return;
        }
        this.messageView.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // With a non-Activity context, such as an application context, the dialog is never shown.
        if (!(this.context instanceof Activity) || ((Activity) this.context).isFinishing()) {
            return;
        }
        super.show();
    }
}
