// Stand-in for the ad SDK's initialisation task, handed to the settings service.
package b.b.b.a.e.a;

import android.content.Context;

public final class fi2 {
    public final gi2 manager;
    public final Context context;

    public fi2(gi2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }
}
