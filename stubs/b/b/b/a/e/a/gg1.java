// Replacement for a piece of the task library's minified code: a failure listener.
package b.b.b.a.e.a;

public final class gg1 {
    public final fg1 a;

    public gg1(fg1 owner) {
        this.a = owner;
    }
}
