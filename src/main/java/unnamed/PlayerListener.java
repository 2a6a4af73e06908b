/*
 * Has one callback per event kind; PluginHandler.invoke picks which one to call.
 */
package unnamed;

public interface PlayerListener {
    void onChange(StateSnapshot state);

    void onConfig(AudioSettings settings);

    void onContent(ContentGroup content);

    void onSettings(ParameterSet parameters);
}
