/*
 * Abstract base for layout-driven dialogs that can also put up a separate loading dialog on top of
 * themselves. Subclasses supply a layout id and a view setup hook. onCreate sets the layout, binds
 * annotated views with ButterKnife and then calls initViews, so views exist before initViews runs.
 * The stored context is shared by the loading helpers, which skip their work when it is an
 * Activity that is finishing or destroyed.
 */
package t.u.a.i.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;

import com.draviria.telesim.R;

import app.util.AppContext;

public abstract class BaseDialog extends Dialog {
    /**
     * Kept apart from Dialog's own context. The loading helpers and dismissSafely test it for null
     * and for a live Activity.
     */
    public Context context;
    /**
     * Holds the loading dialog created most recently by showLoading or showLoadingMessage. Each
     * call replaces it with a new instance.
     */
    public LoadingDialog loadingDialog;

    /**
     * Layout that onCreate passes to setContentView.
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Called at the end of onCreate, after the layout is set and views are bound.
     */
    public abstract void initViews();

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        // FEATURE_NO_TITLE must be requested before content is set. The
        // cancel-listener constructor does not request it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Drives both setCancelable and setCanceledOnTouchOutside of each loading dialog. A subclass
     * returns false to get a loading dialog that neither the back key nor an outside touch can
     * close.
     */
    public boolean isCancelableDialog() {
        return true;
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * isDestroyed exists only from API 17, so older devices fall back to checking isFinishing
     * alone.
     */
    private boolean isActivityAlive(Activity activity) {
        if (Build.VERSION.SDK_INT >= 17) {
            return !(activity.isDestroyed() || activity.isFinishing());
        }
        return !activity.isFinishing();
    }

    /**
     * Dismisses the loading dialog, not this dialog. It does so only when a loading dialog is
     * showing and the context is not an Activity, or is one that is still alive.
     */
    public void dismissSafely() {
        Context context = this.context;
        if (context != null && ((!(context instanceof Activity) || isActivityAlive((Activity) context)) && this.loadingDialog != null && this.loadingDialog.isShowing())) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Builds and shows a new loading dialog, using the given string resource or the default
     * loading text when textRes is 0. It returns null for a dead Activity. With a null context
     * nothing is built and the stored field comes back, which may be null or an older dialog.
     */
    public LoadingDialog showLoading(@StringRes int textRes) {
        Context context = this.context;
        if (context != null) {
            if (context instanceof Activity && !isActivityAlive((Activity) context)) {
                return null;
            }
            this.loadingDialog = new LoadingDialog(this.context);
            this.loadingDialog.setCancelable(isCancelableDialog());
            this.loadingDialog.setCanceledOnTouchOutside(isCancelableDialog());
            if (textRes == 0) {
                this.loadingDialog.setMessageText(AppContext.getString(R.string.text_loading));
            } else {
                this.loadingDialog.setMessageRes(textRes);
            }
            // LoadingDialog.show checks the same context again, so with a non-Activity context no
            // window appears.
            if (!(this.context instanceof Activity) || !((Activity) this.context).isFinishing()) {
                this.loadingDialog.show();
            }
        }
        return this.loadingDialog;
    }

    /**
     * Same flow as showLoading but with literal text. LoadingDialog.setMessage hides the message
     * line when the text is null or empty.
     */
    public LoadingDialog showLoadingMessage(CharSequence text) {
        Context context = this.context;
        if (context != null) {
            if (context instanceof Activity && !isActivityAlive((Activity) context)) {
                return null;
            }
            this.loadingDialog = new LoadingDialog(this.context);
            this.loadingDialog.setCancelable(isCancelableDialog());
            this.loadingDialog.setCanceledOnTouchOutside(isCancelableDialog());
            this.loadingDialog.setMessage(text);
            if (!(this.context instanceof Activity) || !((Activity) this.context).isFinishing()) {
                this.loadingDialog.show();
            }
        }
        return this.loadingDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set here rather than in the constructors, so the FEATURE_NO_TITLE request
        // made there comes first, as the window requires.
        setContentView(getLayoutId());
        ButterKnife.bind(this, this);
        initViews();
    }
}
