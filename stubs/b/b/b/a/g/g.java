// Replacement for a piece of the task library's minified code: a task's completion listener.
package b.b.b.a.g;

public interface g<TResult> {
    void a(b_2<TResult> task);
}
