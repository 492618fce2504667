/*
 * A single-method callback that receives a VoiceGeneratorFragment through onEvent.
 */
package unnamed;

public interface EventHandler {

    void onEvent(VoiceGeneratorFragment result);
}
