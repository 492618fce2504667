/*
 * Click listener for the audio recorder modal whose kind byte picks the action. Kind 0 sends a
 * Close event to the fragment's view model. Every other kind builds the list of selectable
 * languages, marks the view model's current language as selected, and shows it in a searchable
 * options bottom sheet. The sheet's selection callback goes back to the same fragment.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class OptionsSheetClickListener implements View.OnClickListener {
    // Selects which click handler this instance runs.
    public final byte kind;
    public final AudioRecorderModalFragment fragment;

    public OptionsSheetClickListener(AudioRecorderModalFragment audioRecorderModalFragment, byte b) {
        this.kind = b;
        this.fragment = audioRecorderModalFragment;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.kind;
        AudioRecorderModalFragment fragment = this.fragment;
        // Only 0 is matched explicitly, so every other kind opens the language picker.
        switch (b) {
            case 0:
                fragment.getViewModel().onEvent(ErrorHandler.Event.Close.INSTANCE);
                return;
            default:
                Iterable languages = LanguageSamples.languages;
                // collectionSizeOrDefault sizes the list from the languages when they form a
                // Collection and uses 10 otherwise.
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(languages, 10));
                Iterator it = languages.iterator();
                while (it.hasNext()) {
                    VoiceCloningHelpText voiceCloningHelpText = (VoiceCloningHelpText) it.next();
                    arrayList.add(new SelectableOption(voiceCloningHelpText.code, voiceCloningHelpText.label));
                }
                String title = fragment.getString(R.string.voices_recorder_language_title);
                // The language code currently in the view model's UI state becomes the preselected
                // option.
                String str = ((ErrorHandler.UiState) fragment.getViewModel().uiState.flow.getValue()).languageCode;
                OptionsBottomSheetFragment companion = new OptionsBottomSheetFragment();
                // The sheet reads its title, options, selected code and search flag from these
                // argument keys; the options are copied into a new ArrayList.
                companion.setArguments(BundleBuilder.of((Pair<String, ? extends Object>[]) new Pair[]{new Pair("arg_title", title), new Pair("arg_options", new ArrayList(arrayList)), new Pair("arg_selected", str), new Pair("arg_show_search", Boolean.TRUE)}));
                // The choice the user makes is sent to a PresenterInvokeHandler of kind 1 bound to
                // this fragment.
                companion.onOptionSelected = new PresenterInvokeHandler(fragment, (byte) 1);
                // Shown on the parent fragment manager under a fixed tag.
                companion.show(fragment.getParentFragmentManager(), "OptionsBottomSheetFragment");
                return;
        }
    }
}
