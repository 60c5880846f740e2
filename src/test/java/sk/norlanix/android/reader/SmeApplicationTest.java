/*
 * A Robolectric test of the application object. It checks that the application is the one
 * Robolectric created and that the companion returns that same instance. It also checks that the
 * auth and default preference accessors write into the preference files the rest of the app reads
 * by name.
 */
package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmeApplicationTest {

    @Test
    public void startUpKeepsTheContextAndPreferenceFiles() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SmeApplication);
        assertSame(RuntimeEnvironment.getApplication(), SmeApplication.companion.getInstance());
        // Both static names refer to the same companion object.
        assertSame(SmeApplication.Companion, SmeApplication.companion);

        // commit writes synchronously, so the read through the file name below already sees the
        // value.
        SmeApplication.Companion.getAuthPreferences().edit().putString("auth_data", "x").commit();
        assertEquals("x", RuntimeEnvironment.getApplication()
                .getSharedPreferences(SmeApplication.AUTH_PREFERENCES, Context.MODE_PRIVATE).getString("auth_data", null));
        SmeApplication.Companion.getDefaultPreferences().edit().putInt("n", 1).commit();
        // The file name is the package name plus "_preferences", which is the name Android gives
        // the default shared preferences.
        assertEquals(1, RuntimeEnvironment.getApplication()
                .getSharedPreferences("sk.norlanix.android.reader_preferences", Context.MODE_PRIVATE).getInt("n", 0));
    }
}
