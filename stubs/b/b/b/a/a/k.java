// Stand-in for the ad SDK's interstitial ad: no network and no ad server, so no ad is ever ready.
package b.b.b.a.a;

import android.content.Context;

import b.b.b.a.e.a.di2;

public final class k {
    public final Context context;
    public final di2 a_5 = new di2();
    public String adUnitId;

    public k(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void b(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad: with no ad server nothing arrives, and the ad stays not ready. */
    public void a(e request) {
    }

    /** Shows the ad: there is never one to show. */
    public void d() {
    }
}
