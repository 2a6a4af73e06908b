/*
 * Exposes a single SharedInstance, created during class initialisation, through a public static
 * field.
 */
package unnamed;

public abstract class InstanceHolder {

    public static final SharedInstance shared = new SharedInstance();

}
