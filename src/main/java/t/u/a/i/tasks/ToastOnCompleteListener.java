/*
 * When a Task completes, whether or not it succeeded, stores 2 under
 * EncodedStringTable.completionStateKey in the default preferences, using the app's shared
 * context.
 */
package t.u.a.i.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.draviria.telesim.base.App;
import com.draviria.telesim.ui.activity.MainActivity;

import app.util.DefaultPrefs;
import app.util.EncodedStringTable;

public class ToastOnCompleteListener implements OnCompleteListener<Void> {
    public final MainActivity activity;

    public ToastOnCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Void> tasks) {
        // The task result is not read, so success and failure store the same value.
        DefaultPrefs.putInt3(App.getSharedContext(), EncodedStringTable.completionStateKey, 2);
    }
}
