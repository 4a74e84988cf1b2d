/*
 * Shows a full-width dialog with a title, a message, a three-column grid of CachedRecord items and
 * two buttons. The close button tells the listener onAction and dismisses. The permission button
 * asks for notification access: on Android 13 and later it requests POST_NOTIFICATIONS at runtime,
 * and on older versions it shows a ConfirmDialog whose cancel action opens the app's notification
 * settings. permissionRequested lets each dialog instance ask once; a later press, or a press when
 * access is already on, closes the dialog. Each dismiss reports onDismissed, and each show stores
 * a preference flag and reports selectedIndex.
 */
package com.draviria.telesim.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.CachedRecord;
import com.draviria.telesim.ui.adapter.SceneAdapter;
import com.draviria.telesim.ui.adapter.GridSpacingItemDecoration;

import java.util.List;

import app.util.AppConfig;
import app.util.AppSettingsHelper;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.EncodedStringTable;
import app.util.Reporter;
import t.u.a.i.dialogs.BaseDialog;
import t.u.a.i.dialogs.ConfirmDialog;

public class NotificationGridDialog extends BaseDialog {

    @BindView(R.id.dfkz)
    public TextView titleView;
    @BindView(R.id.dfkd)
    public TextView messageView;
    @BindView(R.id.deTI)
    public RecyclerView gridList;
    @BindView(R.id.deyD)
    public TextView permissionButton;

    /**
     * Handed to the adapter as-is in initViews. Later changes to the list show up only after
     * refreshItems runs again.
     */
    public List<CachedRecord> items;
    public SceneAdapter adapter;
    public GridDialogListener listener;
    /**
     * Passed to SceneAdapter and reported on each show. Nothing in this class changes it from 1.
     */
    public int selectedIndex = 1;
    /**
     * Set on the first permission press, so a second press takes the dismiss branch.
     */
    public boolean permissionRequested = false;

    public NotificationGridDialog(Context context, List<CachedRecord> items, GridDialogListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void initViews() {
        permissionButton.setText(AppConfig.getInstance().getValueByIndex(1343));
        titleView.setText(AppConfig.getInstance().getValueByIndex(1928));
        messageView.setText(AppConfig.getInstance().getValueByIndex(1924));
        // setupGrid must come first, because refreshItems uses the adapter that setupGrid creates.
        setupGrid();
        refreshItems();
    }

    private void refreshItems() {
        adapter.setDatas(items);
        adapter.notifyDataSetChanged();
    }

    private void setupGrid() {
        // The span of 3 matches the three-column GridLayoutManager set below.
        gridList.addItemDecoration(new GridSpacingItemDecoration(3, 35, false));
        adapter = new SceneAdapter(context, selectedIndex);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        gridList.setLayoutManager(layoutManager);
        gridList.setAdapter(adapter);
    }

    @OnClick({R.id.detd, R.id.deyD})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.detd:
                if (listener != null) {
                    listener.onAction();
                }
                dismiss();
                break;
            case R.id.deyD:
                checkPermission();
                break;
            default:
                break;
        }
    }

    private void checkPermission() {
        // A null or finishing context makes the dialog close instead of asking. Otherwise the
        // context is treated as an Activity for the permission request.
        if (context == null || ((Activity) context).isFinishing()) {
            dismiss();
            return;
        }
        // ask only once per dialog; otherwise close it
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Example: on the first press with access off, the permission is requested and the
            // flag is set; the second press then dismisses. If access is already on, the first
            // press dismisses at once.
            if (!AppSettingsHelper.checkAppOpsPermissionDynamic(context) && !permissionRequested) {
                int postNotificationPermission = ContextCompat.checkSelfPermission(context,
                        Manifest.permission.POST_NOTIFICATIONS);
                if (postNotificationPermission == PackageManager.PERMISSION_DENIED) {
                    // The result of request code 101 goes to the activity's
                    // onRequestPermissionsResult, not to this dialog.
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{ Manifest.permission.POST_NOTIFICATIONS }, 101);
                }
                // The flag is set even when checkSelfPermission reported the permission as granted
                // and no request was sent.
                permissionRequested = true;
            } else {
                dismiss();
            }
        } else {
            if (!AppSettingsHelper.isNotificationEnabled(context) && !permissionRequested) {
                showPermissionHint(context);
                permissionRequested = true;
            } else {
                dismiss();
            }
        }
    }

    private void showPermissionHint(final Context activity) {
        String confirmText = AppConfig.getInstance().getValueByIndex(1919);
        String checkText = AppConfig.getInstance().getValueByIndex(589);
        String location = AppConfig.getInstance().getValueByIndex(1506);
        String messageHaveFull = location + AppConfig.xorDecode(new byte[]{70}, new byte[]{});
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, confirmText, messageHaveFull, checkText);
        // Only the cancel action does anything here, opening the app's notification settings;
        // onConfirm is empty.
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel(int type, Object obj) {
                AppSettingsHelper.openAppNotificationSettings(NotificationGridDialog.this.getContext());
            }

            @Override
            public void onConfirm() {
            }
        });
        confirmDialog.show();
    }

    @Override
    public void dismiss() {
        // Every close path in this class runs through here, including the ones in checkPermission,
        // so the listener hears onDismissed for each one.
        super.dismiss();
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width comes from DeviceInfo2's screen width, and the height fills the parent.
        attributes.width = DeviceInfo2.getScreenWidth(context);
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        // A preference flag is stored and an event with selectedIndex is reported each time the
        // dialog actually opens.
        DefaultPrefs.putInt3(App.getSharedContext(), EncodedStringTable.encodedUpperR1, 1);
        Reporter.reportUrlEvent(String.valueOf(selectedIndex));
    }

    @Override
    public int getLayoutId() {
        return R.layout.k4register_indent;
    }

    public interface GridDialogListener {
        void onAction();
        void onDismissed();
    }
}
