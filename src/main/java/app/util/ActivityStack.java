package app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The open activities: those of a flow (added and removed as they start and end, all finished at
 * once), and single activities kept under a key, where a new one finishes the one before.
 */
public class ActivityStack {

    public static final List<Activity> activities = new ArrayList<>();
    public static ActivityStack instance;

    public final Map<String, Activity> keyed = new HashMap<>();

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public static void add(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public void add(String key, Activity activity) {
        Activity previous = keyed.put(key, activity);
        if (previous != null && previous != activity && !previous.isFinishing()) {
            previous.finish();
        }
    }

    /** Finishes the activity kept under this key, if it is still open. */
    public void finishAll(String key) {
        Activity activity = keyed.remove(key);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
