/*
 * Wraps a PopupWindow that fills its parent and displays it centred over the given content view as
 * soon as it is constructed, and also as a drop-down when an anchor is supplied. Callers get the
 * window through getPopupWindow in order to dismiss it, and show repeats the same display calls.
 */
package app.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupWindowHelper {
    public PopupWindow popupWindow;
    public View parent;
    //触发显示和显示位置
    public View anchor;

    /*
     * 构造窗口
     * @param parent 窗口布局
     * @param anchor 下拉显示的锚点控件，可为null
     */
    public PopupWindowHelper(View parent, View anchor) {
        this.anchor = anchor;
        this.parent = parent;
        // The final true makes the window focusable from creation, so it takes input focus while
        // it is shown.
        popupWindow = new PopupWindow(parent,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        /*
        参数1：父级布局
        参数2：位置效果
        参数3：x方向偏移量
        参数4：y方向偏移量
         */
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        popupWindow.setOutsideTouchable(false); // 点击Popuwindow以外的区域，Popuwindow消失，默认：false
        popupWindow.setFocusable(true);     // 获取焦点，默认：false
        popupWindow.setTouchable(true);     // 是否响应touch事件

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        if (anchor != null) {
            // 相对某个控件的位置（正左下方），无偏移
            popupWindow.showAsDropDown(anchor);
        }

    }

    /**
     * 获取内部的popwindow
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Repeats the constructor's display calls with the same centre gravity and zero offsets.
     */
    public void show() {
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        if (anchor != null) {
            // 相对某个控件的位置（正左下方）
            popupWindow.showAsDropDown(anchor, 0, 0);
        }
    }
}
