/*
 * Empty interface for the per-thread contexts that ThreadScope.current returns.
 */
package unnamed;

public interface ThreadContext {
}
