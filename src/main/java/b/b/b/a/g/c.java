/*
 * Keeps an executor, a continuation and a task together. a wraps this object and the task it is
 * given in a new d and submits that to the stored executor.
 */
package b.b.b.a.g;

import b.b.b.a.e.a.tf1;

import java.util.concurrent.Executor;

public final class c<TResult, TContinuationResult> implements g<TResult> {
    public final Executor a;
    public final tf1<TResult, TContinuationResult> b;
    public final i<TContinuationResult> c;

    public c(Executor executor, tf1<TResult, TContinuationResult> continuation, 
			i<TContinuationResult> task) {
        this.a = executor;
        this.b = continuation;
        this.c = task;
    }

    @Override
    public final void a(b_2<TResult> task) {
        this.a.execute(new d(this, task));
    }
}
