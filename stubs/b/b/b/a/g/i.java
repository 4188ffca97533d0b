// Replacement for a piece of the task library's minified code: a task that is completed once, with
// a result or an exception.
package b.b.b.a.g;

public final class i<TResult> extends b_2<TResult> {
    public final Object a_5 = new Object();
    public boolean c;
    public TResult e;
    public Exception f_2;

    /** Completes the task with a result. */
    public void a(TResult result) {
        synchronized (a_5) {
            e = result;
            c = true;
        }
    }

    /** Completes the task with an exception. */
    public void b(Exception exception) {
        synchronized (a_5) {
            f_2 = exception;
            c = true;
        }
    }
}
