// Replacement for a piece of the task library's minified code: holds a failure listener under its
// lock.
package b.b.b.a.g;

import b.b.b.a.e.a.gg1;

public final class e {
    public final Object b = new Object();
    public gg1 c;

    public e(gg1 listener) {
        this.c = listener;
    }
}
