/*
 * Empty type with no state, passed to PlayerListener.onChange.
 */
package unnamed;

public final class StateSnapshot {
}
