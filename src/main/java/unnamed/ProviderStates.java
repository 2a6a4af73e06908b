/*
 * Two provider on-flags; the provider check replies true when at least one of them is set.
 */
package unnamed;

public final class ProviderStates {
    public final boolean primaryEnabled;
    public final boolean secondaryEnabled;

    public ProviderStates(boolean primaryEnabled, boolean secondaryEnabled) {
        this.primaryEnabled = primaryEnabled;
        this.secondaryEnabled = secondaryEnabled;
    }
}
