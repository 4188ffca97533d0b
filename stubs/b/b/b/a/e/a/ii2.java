// Stand-in for the ad SDK's task that reports a finished initialisation to its callback.
package b.b.b.a.e.a;

import b.b.b.a.a.v.c;

public final class ii2 implements Runnable {
    public final gi2 manager;
    public final c callback;

    public ii2(gi2 manager, c callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The callback has no method to call.
    }
}
