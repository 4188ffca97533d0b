/*
 * Builds c and f objects around i tasks and checks what they leave behind in i's fields: e for the
 * result, f_2 for the exception and c for the completed flag. The first two tests give c an
 * executor, a continuation and a result task, then hand it a source task through a. The other two
 * tests run an f made from an already failed task and an e that wraps the listener chain gg1, fg1
 * and dg1. The overridden dg1.b records each report so that the test can compare the reports as
 * text.
 */
package b.b.b.a.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import b.b.b.a.e.a.dg1;
import b.b.b.a.e.a.fg1;
import b.b.b.a.e.a.gg1;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TaskTest {
    /**
     * Queues Runnables instead of running them, so a test decides when the queued work runs and
     * can look at the result task before that.
     */
    final List<Runnable> executor = new ArrayList<>();
    /**
     * JUnit builds a new test instance for each test method, so this list starts empty in every
     * test.
     */
    final List<String> reported = new ArrayList<>();

    /**
     * Completes a new task through b, so c is true and f_2 holds the exception before any caller
     * sees the task.
     */
    static i<String> failed(Exception exception) {
        i<String> task = new i<>();
        task.b(exception);
        return task;
    }

    @Test
    public void continuationRunsOnTheExecutorAndCompletesTheTask() {
        i<String> done = new i<>();
        done.a("leaf");
        i<Integer> result = new i<>();
        // The continuation reads the source task's result e and returns its length, so "leaf"
        // gives 4.
        new c<String, Integer>(executor::add, task -> ((i<String>) task).e.length(), result).a(done);
        // executor::add only queues the work, so the result task is still unset right after
        // a(done).
        assertNull(result.e);
        // Runs the queued Runnable, which is the only thing the test lets complete the result
        // task.
        executor.get(0).run();
        assertEquals(Integer.valueOf(4), result.e);
    }

    @Test
    public void continuationThatThrowsCompletesTheTaskWithItsException() {
        IllegalStateException thrown = new IllegalStateException("bad");
        i<Integer> result = new i<>();
        // Runnable::run executes the work at once. The continuation ignores the unfinished source
        // task and throws before it reads anything.
        new c<String, Integer>(Runnable::run, task -> { throw thrown; }, result).a(new i<>());
        // assertSame checks that the same exception object is kept, not a copy or a wrapper.
        assertSame(thrown, result.f_2);
        assertTrue(result.c);
    }

    f failureListener(gg1 listener, Exception exception) {
        // e holds the listener, and the task is failed before f is built, so run() has a failure
        // to report.
        return new f(new e(listener), failed(exception));
    }

    @Test
    public void failureIsReportedAsEvent2025KeepingTheInterrupt() {
        gg1 listener = new gg1(new fg1(new dg1() {
            @Override
            public void b(int code, long latency, Exception exception) {
                // Joins the code, the latency and the message, so each report can be checked as
                // one string.
                reported.add(code + " " + latency + " " + exception.getMessage());
            }
        }));
        failureListener(listener, new RuntimeException("lost")).run();
        failureListener(listener, new InterruptedException("stopped")).run();
        // Both failures give event code 2025 and latency -1, one entry per run, in call order.
        assertEquals("[2025 -1 lost, 2025 -1 stopped]", reported.toString());
        // Thread.interrupted() also clears the flag, so the interrupt that the second run left
        // behind does not leak into later tests.
        assertTrue(Thread.interrupted());
    }

    @Test
    public void withoutListenerNothingIsReported() {
        failureListener(null, new InterruptedException("stopped")).run();
        // With a null listener, the InterruptedException must leave the thread's interrupt flag
        // unset.
        assertFalse(Thread.interrupted());
    }
}
