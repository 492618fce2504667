/*
 * Sends clicks on the video generator screen to the fragment according to mode: start voice
 * recording, run the main action, clear the end frame, open the generated video, or clear the
 * start frame. Voice recording starts only if audio permission is already granted; otherwise the
 * fragment's permission launcher asks for it and nothing records on that click.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.daltarel.freepik.features.voicePrompt.presentation.ui.VoicePromptBarView;

public final class VoicePromptClickListener implements View.OnClickListener {

    public final byte mode;
    public final VideoGeneratorFragment fragment;

    public VoicePromptClickListener(VideoGeneratorFragment videoGeneratorFragment, byte mode) {
        this.mode = mode;
        this.fragment = videoGeneratorFragment;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        VideoGeneratorFragment fragment = this.fragment;

        switch (mode) {
            case 0:
                MainScreenBinding binding = fragment.binding;

                // A click while already recording is ignored.
                if (binding.voicePromptBar.recorder.isRecording()) {
                    return;
                } else {
                    Context context = fragment.requireContext();

                    int permission = ContextColorResolver.checkPermission(context, "android.permission.RECORD_AUDIO");
                    // i ends as 0 only when RECORD_AUDIO is granted.
                    int i = 1;

                    if (permission == PackageManager.PERMISSION_GRANTED) {
                        i = 0;
                    }

                    if (i == 0) {

                        // prepareVoicePrompt runs before recording starts, and the recording is
                        // given the prompt input field.
                        fragment.prepareVoicePrompt();

                        MainScreenBinding binding2 = fragment.binding;

                        VoicePromptBarView voicePromptBar = binding2.voicePromptBar;

                        MainScreenBinding binding3 = fragment.binding;

                        voicePromptBar.startRecording(binding3.promptInput);
                        return;
                    }

                    // Without permission, the launcher requests it; recording is not started here.
                    fragment.permissionLauncher.launch("android.permission.RECORD_AUDIO");
                    return;
                }
            case 1:
                {
                    fragment.onActionClicked();
                    return;
                }
            case 2:
                 // Passing null clears the end frame.
                 fragment.getViewModel().onEvent(new VideoGeneratorViewModel.VideoGeneratorEvent.OnEndFramePicked(null));
                 return;
            case 3:
                Context requireContext = fragment.requireContext();
                // The keyboard is hidden before the event is sent.
                ViewUtils2.hideKeyboard(view, requireContext);

                fragment.getViewModel().onEvent(VideoGeneratorViewModel.VideoGeneratorEvent.OnGeneratedVideoClicked.INSTANCE);

                return;
            default:
                // Mode 4 and any other value clear the start frame by passing null.
                fragment.getViewModel().onEvent(new VideoGeneratorViewModel.VideoGeneratorEvent.OnStartFramePicked(null));
        }
    }
}
