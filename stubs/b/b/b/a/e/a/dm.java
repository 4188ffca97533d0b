// Stand-in for the ad SDK's main-thread handler.
package b.b.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public final class dm {
    public static final Handler b_4 = new Handler(Looper.getMainLooper());
}
