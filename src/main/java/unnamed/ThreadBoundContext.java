/*
 * A context tied to the thread it was made for; ThreadScope keeps one per thread.
 */
package unnamed;

public final class ThreadBoundContext implements ThreadContext {
    public final Thread thread;

    public ThreadBoundContext(Thread thread) {
        this.thread = thread;
    }
}
