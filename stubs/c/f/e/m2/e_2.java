package c.f.e.m2;

import android.util.Log;

/**
 * Stand-in for IronSource's logger: writes to the Android log.
 */
public class e_2 {

    private static final e_2 logger = new e_2();

    public static e_2 a() {
        return logger;
    }

    public void a(d_2.a_2 tag, String message, int level) {
        Log.i("IronSource", tag + ": " + message);
    }
}
