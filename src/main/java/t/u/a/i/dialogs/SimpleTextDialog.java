/*
 * A plain dialog that shows one message line over a transparent window background and ignores
 * outside taps. setMessage returns the dialog, so a call can be chained into show.
 */
package t.u.a.i.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;
import android.view.View;

import com.draviria.telesim.R;

public class SimpleTextDialog extends Dialog {
    public TextView messageView;

    public SimpleTextDialog(Context context) {
        super(context);
        // Guarded because getWindow can return null; the content is set either way.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        setContentView(R.layout.n2brittle_front);
        this.messageView = (TextView) findViewById(R.id.dCtg);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Makes the line visible and returns this, as in new
     * SimpleTextDialog(ctx).setMessage(text).show().
     */
    public SimpleTextDialog setMessage(String str) {
        this.messageView.setVisibility(View.VISIBLE);
        this.messageView.setText(str);
        return this;
    }
}
