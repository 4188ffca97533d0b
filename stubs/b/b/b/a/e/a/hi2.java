// Stand-in for the ad SDK's initialisation status, set when initialisation is unavailable.
package b.b.b.a.e.a;

public final class hi2 {
    public final gi2 manager;

    public hi2(gi2 manager) {
        this.manager = manager;
    }
}
