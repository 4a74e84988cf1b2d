/*
 * Writes a three-item list and then a one-item list under the same key, and checks that reading
 * the key returns only the second list and that "history1" reads back as null afterwards.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored string lists behind the search history: a new list replaces the old one whole. */
@RunWith(RobolectricTestRunner.class)
public class StrListPrefsTest {

    @Test
    public void shorterListReplacesLongerOneAndSurvivesReading() {
        Context context = RuntimeEnvironment.getApplication();
        StrListPrefs.putStringList(context, "history", Arrays.asList("news", "sport", "music"));
        StrListPrefs.putStringList(context, "history", Arrays.asList("films"));

        assertEquals(Arrays.asList("films"), StrListPrefs.getStringList(context, "history"));
        // Null is passed as the default, so this fails if the earlier, longer write left any value
        // under "history1".
        assertEquals(null, StrListPrefs.getString2(context, "history1", null));
    }
}
