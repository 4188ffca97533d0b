// Stand-in for the ad SDK's ad loader behind an interstitial.
package b.b.b.a.e.a;

public final class di2 {
    public kg2 e = new kg2();
}
