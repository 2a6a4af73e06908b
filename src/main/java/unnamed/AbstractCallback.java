/*
 * Empty abstract base that implements CallbackContract and adds no members of its own.
 */
package unnamed;

public abstract class AbstractCallback implements CallbackContract {

}
