package app.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opening the partner app: where it is not installed, nothing opens and the app goes on. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfo2Test {

    @Test
    public void openingAnAppThatIsNotInstalledDoesNotThrow() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true); // as a device does: an activity that does not resolve throws
        DeviceInfo2.openInstalledApp(app);
    }
}
