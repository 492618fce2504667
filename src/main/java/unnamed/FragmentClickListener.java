/*
 * Click listener for the music generator options screen, where the kind byte picks the action.
 * Kind 0 runs the fragment's dismiss callback if one is set; any other kind opens the output
 * format picker preset to the current format.
 */
package unnamed;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final byte kind;
    public final MusicGeneratorOptionsFragment fragment;

    public FragmentClickListener(MusicGeneratorOptionsFragment musicGeneratorOptionsFragment, byte b) {
        this.kind = b;
        this.fragment = musicGeneratorOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                UnitCallback2 unitCallback2 = this.fragment.onDismissCallback;
                if (unitCallback2 != null) {
                    unitCallback2.invoke();
                    return;
                }
                return;
            default:
                MusicGeneratorOptionsFragment musicGeneratorOptionsFragment = this.fragment;
                // Reads the current format from the view model's UI state at click time; getClass
                // throws NullPointerException if the format is null.
                OutputFormatItem outputFormat = ((MusicGeneratorViewModel.UiState) musicGeneratorOptionsFragment.getGeneratorViewModel().uiStateFlow.stateFlow.getValue()).outputFormat;
                outputFormat.getClass();
                MusicOutputFormatFragment musicOutputFormatFragment = new MusicOutputFormatFragment();
                Pair[] pairArr = new Pair[1];
                String str = outputFormat.getId();
                // The picker gets the current format id under arg_current and reports back through
                // a MusicOptionsCallback of kind 1 bound to this fragment.
                pairArr[0] = new Pair("arg_current", str);
                musicOutputFormatFragment.setArguments(BundleBuilder.build(pairArr));
                musicOutputFormatFragment.viewModel = new MusicOptionsCallback(musicGeneratorOptionsFragment, (byte) 1);
                musicOutputFormatFragment.show(musicGeneratorOptionsFragment.getChildFragmentManager(), "MusicOutputFormatModalFragment");
                return;
        }
    }
}
