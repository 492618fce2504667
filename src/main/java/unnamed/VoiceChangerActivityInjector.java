package unnamed;

import com.daltarel.freepik.features.voiceChanger.presentation.ui.VoiceChangerActivity;

/** Implemented by the component that injects the fields of VoiceChangerActivity. */
public interface VoiceChangerActivityInjector {
    void injectVoiceChangerActivity(VoiceChangerActivity activity);
}
