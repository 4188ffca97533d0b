// Stand-in for the ad SDK's settings manager, one per process.
package b.b.b.a.e.a;

import android.content.Context;

import b.b.b.a.a.v.c;

public final class gi2 {
    private static final gi2 INSTANCE = new gi2();

    public final Object a_5 = new Object();
    public boolean c;
    public zg2 b_4;
    public hi2 f_2;

    public static gi2 c() {
        return INSTANCE;
    }

    /** Connects to the settings service. */
    public void b(Context context) {
        b_4 = new zg2();
    }

    /** The SDK's version. */
    public String a() {
        return "1.0";
    }

    /** Hands the initialisation-complete callback to the settings service. */
    public final class a_2 {
        public final c callback;

        public a_2(c callback, Object unused) {
            this.callback = callback;
        }
    }
}
