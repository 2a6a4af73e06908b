/*
 * Empty type with no state, passed along with LoadData when a load event is built.
 */
package unnamed;

public final class LoadEvent {
}
