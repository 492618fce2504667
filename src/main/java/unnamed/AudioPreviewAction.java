/*
 * Runs one of two picker-fragment callbacks, chosen by kind. With 0 it opens a preview dialog for
 * a picked audio item. Otherwise it pushes a new list into the picker's adapter and shows or hides
 * the main content. Both paths act on the fragment passed at construction and return
 * UnitValue.INSTANCE.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class AudioPreviewAction implements UnaryFunction {

    // Selects which action invoke performs.
    public final byte kind;
    /**
     * The picker fragment whose child fragment manager, adapter, binding and view model the two
     * branches use.
     */
    public final AudioReferencePickerFragment fragment;

    public AudioPreviewAction(AudioReferencePickerFragment audioReferencePickerFragment, byte kind) {
        this.kind = kind;
        this.fragment = audioReferencePickerFragment;
    }

    @Override
    public final Object invoke(Object uknown) {
        int i = this.kind;
        AudioReferencePickerFragment audioReferencePickerFragment = this.fragment;
        switch (i) {
            case 0:
                AudioItem audioItem = (AudioItem) uknown;

                // getClass() here only forces a NullPointerException when the item is null, before
                // any field is read.
                audioItem.getClass();

                ArrayList arrayList = AudioPreviewFragment.amplitudes;
                String url = audioItem.url;
                String art = audioItem.waveformUrl;
                String name = audioItem.name;

                // A non-blank name wins over the title; for example, name "  " with title "Rain"
                // gives "Rain".
                String title = !StringUtils.isBlank(name) ? name : audioItem.title;
                url.getClass();

                AudioPreviewFragment audioPreviewFragment = new AudioPreviewFragment();
                Bundle bundle = MixedHelpers.bundleOf("arg_url", url);

                // The waveform and title keys are added only when present, so the preview fragment
                // finds them missing rather than null.
                if (art != null) {
                    bundle.putString("arg_waveform_url", art);
                }
                if (title != null) {
                    bundle.putString("arg_title", title);
                }
                audioPreviewFragment.setArguments(bundle);

                audioPreviewFragment.show(audioReferencePickerFragment.getChildFragmentManager(), "AudioPreviewModalFragment");
                return UnitValue.INSTANCE;
            default:
                List list = (List) uknown;
                list.getClass();
                audioReferencePickerFragment.adapter.submitList(list);
                FragmentAudioReferencePickerBinding fragmentAudioReferencePickerBinding = audioReferencePickerFragment.binding;
                fragmentAudioReferencePickerBinding.getClass();
                AudioReferencePickerViewModel.UiState uiState = (AudioReferencePickerViewModel.UiState) ((AudioReferencePickerViewModel) audioReferencePickerFragment.viewModel.getValue()).state.stateFlow.getValue();
                // Main content becomes invisible only for an empty list once loading is over; an
                // empty list while loading is true stays visible.
                ViewExtensionsKt.setInvisibleIf(fragmentAudioReferencePickerBinding.mainComponents, list.isEmpty() && !uiState.loading);
                return UnitValue.INSTANCE;
        }
    }
}
