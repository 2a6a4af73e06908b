/*
 * Empty type with no state, passed to PlayerListener.onContent.
 */
package unnamed;

public final class ContentGroup {
}
