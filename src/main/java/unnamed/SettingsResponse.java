/*
 * Nests ProviderStates in Settings in the response. Null states make the provider check reply
 * false, while a null result fails it with services disabled.
 */
package unnamed;

public final class SettingsResponse {
    public static final class Settings {
        public final ProviderStates states;

        public Settings(ProviderStates states) {
            this.states = states;
        }
    }

    public final Settings settings;

    public SettingsResponse(Settings settings) {
        this.settings = settings;
    }
}
