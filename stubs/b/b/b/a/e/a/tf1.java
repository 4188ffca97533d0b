// Replacement for a piece of the task library's minified code: a continuation run on a finished
// task.
package b.b.b.a.e.a;

import b.b.b.a.g.b_2;

public interface tf1<TResult, TContinuationResult> {
    TContinuationResult a(b_2<TResult> task) throws Exception;
}
