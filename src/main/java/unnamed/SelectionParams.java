/*
 * Empty type with no state; each TrackEntry keeps one as its params.
 */
package unnamed;

public final class SelectionParams {
}
