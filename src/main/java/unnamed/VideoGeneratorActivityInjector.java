package unnamed;

import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivity;

/** Implemented by the component that injects the VideoGeneratorActivity's fields. */
public interface VideoGeneratorActivityInjector {
    void injectVideoGeneratorActivity(VideoGeneratorActivity activity);
}
