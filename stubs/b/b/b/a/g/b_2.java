// Replacement for a piece of the task library's minified code: a task.
package b.b.b.a.g;

public abstract class b_2<TResult> {
}
