/*
 * Base adapter for TagFlowLayout: subclasses build one view per item, while the layout reads the
 * count and the items and learns of changes through a single ChangeListener. The selection
 * callbacks and the disabled check are hooks whose defaults do nothing or return false. The
 * deprecated set of selected positions is stored here, and every change to it fires notifyChanged.
 */
package app.span.flow;

import android.view.View;

import com.draviria.telesim.ui.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    public List<T> data;
    public ChangeListener changeListener;

    public TagAdapter(List<T> datas) {
        // Keeps a reference to the caller's list, so later edits to that list show up here once
        // notifyChanged is called.
        data = datas;
    }

    @Deprecated
    public HashSet<Integer> selectedSet = new HashSet<>();

    @Deprecated
    public TagAdapter(T[] datas) {
        // Copies the array into a new ArrayList, so later writes to the array are not seen.
        data = new ArrayList<>(Arrays.asList(datas));
    }

    public abstract View getView(TagFlowLayout parent, int position, T t);

    public boolean isDisabled(int position, T t) {
        return false;
    }

    public void onSelected(int position, View view) {

    }

    public void onUnselected(int position, View view) {

    }

    public int getCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        // Throws when data is null or position is out of range.
        return data.get(position);
    }

    @Deprecated
    public HashSet<Integer> getSelectedSet() {
        return selectedSet;
    }

    /**
     * Only one listener is held; with none set, changes go unreported.
     */
    public void notifyChanged() {
        if (changeListener != null) {
            changeListener.onChanged();
        }
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Deprecated
    public void setSelectedSet(Set<Integer> set) {
        // Replaces the set instead of merging into it, so passing null clears every selection and
        // still notifies.
        selectedSet.clear();
        if (set != null) {
            selectedSet.addAll(set);
        }
        notifyChanged();
    }

    @Deprecated
    public void setSelectedPositions(int... positions) {
        // Duplicates collapse, so 1, 1, 3 selects {1, 3}; no arguments clears the selection.
        Set<Integer> selectPositions = new HashSet<>();
        for (int i : positions) {
            selectPositions.add(i);
        }
        setSelectedSet(selectPositions);
    }

    public interface ChangeListener {
        void onChanged();
    }
}
