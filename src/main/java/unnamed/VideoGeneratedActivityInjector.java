package unnamed;

import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratedActivity;

/** Implemented by the component that injects the VideoGeneratedActivity's fields. */
public interface VideoGeneratedActivityInjector {
    void injectVideoGeneratedActivity(VideoGeneratedActivity activity);
}
