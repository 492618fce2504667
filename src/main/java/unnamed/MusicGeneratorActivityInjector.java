package unnamed;

import com.daltarel.freepik.features.musicGenerator.presentation.ui.MusicGeneratorActivity;

/** Implemented by the component that injects the fields of MusicGeneratorActivity. */
public interface MusicGeneratorActivityInjector {
    void injectMusicGeneratorActivity(MusicGeneratorActivity activity);
}
