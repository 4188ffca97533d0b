// Stand-in for the ad SDK's mediation adapter registry.
package b.b.b.a.e.a;

import android.content.Context;

public final class ja {
    public static ja b_4;

    public Context context;

    public void b(Context context, String appId) {
        this.context = context.getApplicationContext();
    }
}
