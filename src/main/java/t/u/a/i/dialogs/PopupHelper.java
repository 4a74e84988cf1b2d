/*
 * Creates a focusable popup that wraps its content and, when an anchor is given, at once drops it
 * down below that anchor. The popup stays reachable through getPopupWindow, for example to dismiss
 * it later.
 */
package t.u.a.i.dialogs;

import android.view.View;
import android.widget.PopupWindow;

public class PopupHelper {
    public View anchor;
    public View contentView;
    public PopupWindow popupWindow;

    public PopupHelper(int leftMargin, View contentView, View anchor) {
        this.anchor = anchor;
        this.contentView = contentView;
        // Width and height of -2 wrap the content, and the final true makes the popup focusable.
        this.popupWindow = new PopupWindow(contentView, -2, -2, true);
        contentView.measure(0, 0);
        if (anchor != null) {
            // A leftMargin of 0 uses the plain overload. Any other value shifts the popup that
            // many pixels along x, with no vertical offset. With a null anchor the popup is
            // created but never shown.
            if (leftMargin == 0) {
                this.popupWindow.showAsDropDown(anchor);
            } else {
                this.popupWindow.showAsDropDown(anchor, leftMargin, 0);
            }
        }
    }

    public PopupWindow getPopupWindow() {
        return this.popupWindow;
    }
}
