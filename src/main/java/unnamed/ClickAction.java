/*
 * Routes clicks on the voice changer screen to one of four actions, chosen by the kind byte given
 * at construction. Kind 0 runs the activity's back dispatch, 1 tells the view model the source was
 * cleared, 2 opens the output format sheet, and any other value starts the change. One listener
 * class serves several buttons, each built with its own kind.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ClickAction implements View.OnClickListener {
    public final byte kind;
    public final VoiceChangerFragment fragment;

    public ClickAction(VoiceChangerFragment voiceChangerFragment, byte b) {
        this.kind = b;
        this.fragment = voiceChangerFragment;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.kind;
        VoiceChangerFragment voiceChangerFragment = this.fragment;
        switch (b) {
            case 0:
                voiceChangerFragment.requireActivity().getOnBackPressedDispatcher().d();
                return;
            case 1:
                voiceChangerFragment.getViewModel().onAction(VoiceChangerFragmentViewModel.Action.SourceCleared.INSTANCE);
                return;
            case 2:
                // Reads the output format from the current UI state snapshot, so the sheet opens
                // on the format that is active at click time.
                OutputFormat outputFormat = ((VoiceChangerFragmentViewModel.UiState) voiceChangerFragment.getViewModel().getUiStateFlow().getValue()).getOutputFormat();
                List<String> list = TtsConfig.INSTANCE.getMp3OpusOutputFormats();
                // Throws NullPointerException here if the state holds no format, before any sheet
                // is built.
                outputFormat.getClass();
                VoiceOutputFormatSheet voiceOutputFormatSheet = new VoiceOutputFormatSheet();
                // The allowed list is copied into a new ArrayList before it goes into the
                // arguments bundle; a null list is passed on as null.
                voiceOutputFormatSheet.setArguments(BundleBuilder.build(new kotlin.Pair("arg_current", outputFormat.key()), new kotlin.Pair("arg_allowed", list != null ? new ArrayList<>(list) : null)));
                // The selection callback is another kind-switched consumer bound to the same
                // fragment, using kind 3.
                voiceOutputFormatSheet.setOnFormatSelected(new FragmentStateConsumer(voiceChangerFragment, (byte) 3));
                voiceOutputFormatSheet.show(voiceChangerFragment.getChildFragmentManager(), "VoiceOutputFormatModalFragment");
                return;
            default:
                voiceChangerFragment.startChange();
                return;
        }
    }
}
