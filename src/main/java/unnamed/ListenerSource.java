/*
 * Wraps an Owner; delivering its event passes the owner's currentState to onChange.
 */
package unnamed;

public final class ListenerSource {
    public static final class Owner {
        public StateSnapshot currentState;
    }

    public final Owner owner;

    public ListenerSource(Owner owner) {
        this.owner = owner;
    }
}
