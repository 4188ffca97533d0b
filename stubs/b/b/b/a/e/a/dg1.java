// Replacement for a piece of the task library's minified code: reports an event by logging it.
package b.b.b.a.e.a;

import android.util.Log;

public class dg1 {
    public static final String TAG = "Events";

    /** Reports an event: its code, its latency in milliseconds (-1 when unknown) and its cause. */
    public void b(int code, long latency, Exception exception) {
        Log.w(TAG, "event " + code + " latency " + latency, exception);
    }
}
