/*
 * Adapts an update popup's listener to the home list. A download choice forwards the stored item
 * to the adapter's item listener, and cancel does nothing.
 */
package t.u.a.i.listeners;

import com.draviria.telesim.data.bean.HomeResponse2;
import com.draviria.telesim.ui.adapter.HomeListAdapter;
import com.draviria.telesim.ui.dialog.UpdatePopup;

public class NflDialogCallback implements UpdatePopup.UpdateListener {
    public final HomeListAdapter adapter;
    public final HomeResponse2.HomeDTO.NFLDTO item;

    public NflDialogCallback(HomeListAdapter homeListAdapter, HomeResponse2.HomeDTO.NFLDTO nflDto) {
        this.adapter = homeListAdapter;
        this.item = nflDto;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDownload() {
        // The adapter's listener may be unset, in which case the download choice is dropped.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(this.item);
        }
    }
}
