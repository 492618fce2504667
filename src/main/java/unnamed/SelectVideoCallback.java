/*
 * Handles two events of VideoEditChatConfiguratorFragment, chosen by the mode byte. Mode 0
 * receives an InputUsage and opens a FramePickerModal for choosing a video, routing its selection
 * back through a SelectedVideoHandler. Any other mode receives a Boolean, stores it as
 * hasSubmitted and recomputes whether the button at the root of the fragment's binding is enabled.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectVideoCallback implements Function1 {
    public final byte mode;
    public final VideoEditChatConfiguratorFragment owner;

    public SelectVideoCallback(VideoEditChatConfiguratorFragment videoEditChatConfiguratorFragment, byte b) {
        this.mode = b;
        this.owner = videoEditChatConfiguratorFragment;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        byte b = this.mode;
        VideoEditChatConfiguratorFragment videoEditChatConfiguratorFragment = this.owner;
        switch (b) {
            case 0:
                InputUsage inputUsage = (InputUsage) obj;
                FragmentNavigator fragmentNavigator = videoEditChatConfiguratorFragment.viewSpec;
                // Without a navigator, throwUninitialized is called with "state", and the throw
                // null after it ends the branch even if that call returns.
                if (fragmentNavigator == null) {
                    ObjectUtilsKt.throwUninitialized("state");
                    throw null;
                }
                String string = videoEditChatConfiguratorFragment.getString(com.daltarel.freepik.R.string.select_video);
                SelectedVideoHandler handler = new SelectedVideoHandler(videoEditChatConfiguratorFragment, inputUsage, (byte) 2);
                FragmentManager fragmentManager = fragmentNavigator.fragmentManager;
                FramePickerModal.Companion companion = FramePickerModal.Companion;
                // The picker gets the select_video title, and both its creation type and its
                // expected result type are set to Video.
                FramePickerModal newInstance = companion.newInstance(string, CreationType.Video, ExpectedResultType.Video, 0, null, null, 0, 0, 0, 504);
                // The handler captures the fragment and the InputUsage, and a mode-22
                // LambdaDispatcher6 wraps it as the modal's selection callback.
                newInstance.onSelectionChanged = new LambdaDispatcher6(handler, (byte) 22);
                newInstance.show(fragmentManager, newInstance.getTag());
                return Unit.INSTANCE;
            default:
                videoEditChatConfiguratorFragment.hasSubmitted = ((Boolean) obj).booleanValue();
                ContentViewBinding contentViewBinding = videoEditChatConfiguratorFragment.binding;
                MaterialButton materialButton = (MaterialButton) contentViewBinding.rootView;
                // The button is enabled only when hasSubmitted is true and isLoaded is false;
                // every other combination disables it.
                materialButton.setEnabled(videoEditChatConfiguratorFragment.hasSubmitted && !videoEditChatConfiguratorFragment.isLoaded);
                return Unit.INSTANCE;
        }
    }
}
