/*
 * Empty type with no state, passed to PlayerListener.onConfig.
 */
package unnamed;

public final class AudioSettings {
}
