// Replacement for a piece of the task library's minified code: the owner of an event reporter.
package b.b.b.a.e.a;

public final class fg1 {
    public final dg1 c;

    public fg1(dg1 reporter) {
        this.c = reporter;
    }
}
