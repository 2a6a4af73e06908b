/*
 * Empty type with no state; MediaTest passes a fresh one when it builds player events.
 */
package unnamed;

public final class EventStamp {
}
