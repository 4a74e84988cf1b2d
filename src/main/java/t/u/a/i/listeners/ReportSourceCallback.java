/*
 * Update-popup listener that only reports. A download choice sends the adapter's source, as a
 * string, to Reporter.reportOpenUrl with "2"; cancel does nothing.
 */
package t.u.a.i.listeners;

import com.draviria.telesim.ui.adapter.TabListAdapter;
import com.draviria.telesim.ui.dialog.UpdatePopup;

import app.util.Reporter;

public class ReportSourceCallback implements UpdatePopup.UpdateListener {
    public final TabListAdapter adapter;

    public ReportSourceCallback(TabListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDownload() {
        // Concatenating with "" turns mSource into a string whatever its type; a null reference
        // becomes "null".
        Reporter.reportOpenUrl(this.adapter.mSource + "", "2");
    }

    @Override
    public void onCancel() {
    }
}
