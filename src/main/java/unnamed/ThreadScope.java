/*
 * Gives each thread its own ThreadContext, bound to that thread and created lazily on first
 * request through a ThreadLocal.
 */
package unnamed;

public abstract class ThreadScope {

    public static ThreadContext current() {

        ThreadContext scope = threadLocal.get();

        if (scope == null) {
            scope = new ThreadBoundContext(
                    Thread.currentThread()
            );
            threadLocal.set(scope);
        }

        return scope;
    }

    public static final ThreadLocal<ThreadContext> threadLocal = new ThreadLocal<>();

}
