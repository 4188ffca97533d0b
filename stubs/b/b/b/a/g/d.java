// Replacement for a piece of the task library's minified code: runs a continuation listener's
// continuation on a finished task and completes the listener's own task.
package b.b.b.a.g;

public final class d implements Runnable {
    public final c listener;
    public final b_2 task;

    public d(c listener, b_2 task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        Object result;
        try {
            result = listener.b.a(task);
        } catch (Exception exception) {
            listener.c.b(exception);
            return;
        }
        listener.c.a(result);
    }
}
