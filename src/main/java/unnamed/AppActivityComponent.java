package unnamed;

import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierActivity;

/** Implemented by the component that injects the fields of VideoModifierActivity. */
public interface AppActivityComponent {
    void injectVideoModifierActivity(VideoModifierActivity activity);
}
