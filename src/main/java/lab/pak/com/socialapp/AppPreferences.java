/*
 * Keeps a launch counter and a rate flag in one private preferences file, and since each
 * getInstance call builds a new wrapper over that same file, every instance sees the same values
 * through the file rather than through shared memory.
 */
package lab.pak.com.socialapp;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private static final String PREFS_NAME = "app_preferences";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String APP_RATE = "app_rate";
    private final SharedPreferences prefs;

    private AppPreferences(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public void incrementLaunchCount() {
        // The new value is the stored count plus one, so a stored 2 becomes 3; apply writes the
        // change in the background.
        prefs.edit().putInt(LAUNCH_COUNT, getLaunchCount() + 1).apply();
    }

    public int getLaunchCount() {
        // Reads 0 until the first increment.
        return prefs.getInt(LAUNCH_COUNT, 0);
    }

    public void resetLaunchCount() {
        prefs.edit().putInt(LAUNCH_COUNT, 0).apply();
    }

    public boolean getAppRate() {
        // Reads true when nothing is stored, so the flag stays on until setAppRate(false) is
        // called.
        return prefs.getBoolean(APP_RATE, true);
    }

    public void setAppRate(boolean appRate) {
        prefs.edit().putBoolean(APP_RATE, appRate).apply();
    }
}
