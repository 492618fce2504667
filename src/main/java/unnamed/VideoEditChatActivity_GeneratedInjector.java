package unnamed;

import com.daltarel.freepik.features.ctv.presentation.ui.VideoEditChatActivity;

/** Implemented by the component that injects the fields of VideoEditChatActivity. */
public interface VideoEditChatActivity_GeneratedInjector {
    void injectInto(VideoEditChatActivity activity);
}
