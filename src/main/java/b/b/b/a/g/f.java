/*
 * Runnable that locks on the holder's b field and reads its listener from the c field, doing
 * nothing when that is null. Otherwise it reads the task's stored exception under the task's own
 * lock and passes it, with fixed arguments, to a callback reached through the listener.
 */
package b.b.b.a.g;

import b.b.b.a.e.a.fg1;
import b.b.b.a.e.a.gg1;

public final class f implements Runnable {
    public final e c;
    public final b_2 b;

    public f(e holder, b_2 task) {
        this.c = holder;
        this.b = task;
    }

    @Override
    public final void run() {
        synchronized(this.c.b) {
            gg1 listener = this.c.c;
            if(listener != null) {
                Exception exception;
				i task = (i) this.b;
				synchronized (task.a_5) {
				exception = task.f_2;
				}
                fg1 callback = listener.a;
                // Keep the interrupt flag of the current thread
                if (exception instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                callback.c.b(2025, -1L, exception);
            }

        }
    }
}
