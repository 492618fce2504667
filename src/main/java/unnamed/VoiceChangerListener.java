/*
 * A single-method callback that receives a VoiceChangerActivity through onVoiceChanged.
 */
package unnamed;

import com.daltarel.freepik.features.voiceChanger.presentation.ui.VoiceChangerActivity;

public interface VoiceChangerListener {
    void onVoiceChanged(VoiceChangerActivity activity);
}
