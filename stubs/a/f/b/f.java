// Stand-in for the logging helper of the ad SDK's minified code; not the SDK itself.
package a.f.b;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class f {
    public static final String TAG = "Ads";

    public static void N0(Logger logger, String message, Throwable throwable) {
        logger.log(Level.SEVERE, message, throwable);
    }

    public static void n3(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void j3(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void z3(String message) {
        Log.w(TAG, message);
    }
}
