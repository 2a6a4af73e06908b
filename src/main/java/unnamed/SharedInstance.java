/*
 * Empty type; InstanceHolder.shared gives every thread the same instance.
 */
package unnamed;

public final class SharedInstance {
}
