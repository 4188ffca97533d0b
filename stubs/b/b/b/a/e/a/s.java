// Stand-in for the ad SDK's flags and their reader.
package b.b.b.a.e.a;

import android.content.Context;

public final class s {
    /** Whether the SDK's initialisation is available. */
    public static final i<Boolean> v2 = new i<>(Boolean.TRUE);

    /** Loads the flags for this context: they keep their defaults here. */
    public static void a(Context context) {
    }

    /** The flag's value. */
    public <T> T a(i<T> flag) {
        return flag.a;
    }
}
