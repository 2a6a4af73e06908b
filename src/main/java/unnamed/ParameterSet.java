/*
 * Empty type with no state, passed to PlayerListener.onSettings.
 */
package unnamed;

public final class ParameterSet {
}
