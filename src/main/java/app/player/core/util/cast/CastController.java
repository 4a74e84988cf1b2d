/*
 * One shared instance from getInstance links the discovery callbacks to the page. The devices list
 * holds each found device once, and listener and activityRef say where changes are sent. The page
 * calls init, attach and setDeviceListener. Because release clears every field, a later page must
 * attach and set its listener again. The started flag keeps discovery from being started twice and
 * this object from being added as a listener twice.
 */
package app.player.core.util.cast;

import android.app.Activity;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The cast page's device discovery: {@link #init} starts Connect SDK discovery, the devices found are
 * kept here and handed to the page's listener on the main thread of the attached activity.
 * {@link #release} stops discovery when the page goes.
 */
public class CastController implements DiscoveryManagerListener {
    /**
     * Created lazily on the first getInstance call.
     */
    private static CastController instance;

    /**
     * onDeviceAdded and search check contains before adding, so no device appears twice.
     */
    public final List<ConnectableDevice> devices = new ArrayList<>();
    /**
     * Weak, so a closed page can be collected. Once it is gone, notifyDevices runs the listener on
     * the calling thread instead.
     */
    public WeakReference<Activity> activityRef;
    public DeviceListener listener;
    /**
     * Set by init and cleared by release.
     */
    public boolean started;

    public static synchronized CastController getInstance() {
        if (instance == null) {
            instance = new CastController();
        }
        return instance;
    }

    public void init() {
        if (started) {
            return;
        }
        started = true;
        DiscoveryManager manager = DiscoveryManager.getInstance();
        manager.addListener(this);
        manager.start();
    }

    public void attach(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void setDeviceListener(DeviceListener listener) {
        this.listener = listener;
        // Hands the new listener the current list at once, so it does not wait for the next device
        // change.
        notifyDevices();
    }

    public List<ConnectableDevice> getDevices() {
        // A copy, so receivers cannot change the internal list.
        return new ArrayList<>(devices);
    }

    /** Searches again: discovery restarts and the list is rebuilt from the devices it knows. */
    public void search() {
        // init first, so this object is registered. Stopping and clearing drops devices that are
        // gone. The devices the manager already knows as compatible are then added back.
        init();
        DiscoveryManager manager = DiscoveryManager.getInstance();
        manager.stop();
        devices.clear();
        manager.start();
        for (ConnectableDevice device : manager.getCompatibleDevices().values()) {
            if (!devices.contains(device)) {
                devices.add(device);
            }
        }
        notifyDevices();
    }

    public void release() {
        // Only a started controller removes its listener and stops the manager.
        if (started) {
            DiscoveryManager manager = DiscoveryManager.getInstance();
            manager.removeListener(this);
            manager.stop();
        }
        started = false;
        devices.clear();
        listener = null;
        activityRef = null;
    }

    @Override
    public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
        if (!devices.contains(device)) {
            devices.add(device);
            notifyDevices();
        }
    }

    @Override
    public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
        // remove is false for an unknown device, so the listener hears only real changes.
        if (devices.remove(device)) {
            notifyDevices();
        }
    }

    private void notifyDevices() {
        // Held locally, so a release before the runnable runs cannot null the target.
        final DeviceListener target = listener;
        if (target == null) {
            return;
        }
        // Snapshot taken now, so the runnable delivers the list as it was at this change.
        final List<ConnectableDevice> list = getDevices();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                target.onDevicesChanged(list);
            }
        };
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        } else {
            // Without a live activity the listener runs on the current thread, which may be a
            // discovery callback thread.
            runnable.run();
        }
    }

    public interface DeviceListener {
        void onDevicesChanged(List<ConnectableDevice> devices);
    }
}
