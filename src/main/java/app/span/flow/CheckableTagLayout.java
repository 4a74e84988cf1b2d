/*
 * Wraps a tag view in a FrameLayout that carries a checked flag and exposes it as the
 * state_checked drawable state, so selector drawables on this layout and on children that
 * duplicate parent state follow the selection.
 */
package app.span.flow;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class CheckableTagLayout extends FrameLayout implements Checkable {


    public boolean checked;
    /**
     * Merged into the drawable state while checked.
     */
    public static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    public CheckableTagLayout(Context context) {
        super(context);
    }

    public View getTagView() {
        // The wrapped tag is the first child; this returns null when nothing has been added yet.
        return getChildAt(0);
    }

    @Override
    public void setChecked(boolean checked) {
        // Drawable state is refreshed only when the value actually changes.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so that mergeDrawableStates has room to add state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }

}
