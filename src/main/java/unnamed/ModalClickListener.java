/*
 * Click listener whose byte type picks one of two actions on a music output fragment. Type 0 shows
 * the result overlay through the fragment's CompositionHost, creating and caching that host on
 * first use. Any other type opens the output format modal with the current format's key and routes
 * the modal's selection back to the fragment.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ModalClickListener implements View.OnClickListener {
    public final byte type;
    public final MusicOutputFragment target;

    public ModalClickListener(MusicOutputFragment musicOutputFragment, byte b) {
        this.type = b;
        this.target = musicOutputFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        MusicOutputFragment fragment = this.target;
        switch (i) {
            case 0:
                androidx.lifecycle.z resultViewModel = fragment.resultViewModel;
                OverlayController overlayController = ((MusicResultViewModel.State) ((MusicResultViewModel) resultViewModel.getValue()).state.getValue()).overlay;
                // With no overlay in the current view model state, the click does nothing.
                if (overlayController != null) {
                    CompositionHost compositionHost = fragment.compositionHost;
                    // The host is created lazily and stored on the fragment, so later clicks reuse
                    // the same instance.
                    if (compositionHost == null) {
                        compositionHost = new CompositionHost(fragment, new ResultCardBinder(fragment, (byte) 0));
                        fragment.compositionHost = compositionHost;
                    }
                    MusicOutputBinding binding = fragment.binding;
                    // getClass() serves as a null check here: a null binding throws
                    // NullPointerException before the root is read.
                    binding.getClass();
                    ConstraintLayout constraintLayout = (ConstraintLayout) binding.root;
                    Folder folder = ((MusicResultViewModel.State) ((MusicResultViewModel) resultViewModel.getValue()).state.getValue()).folder;
                    // The folder is optional; when it is null, show receives null instead of a
                    // reference.
                    compositionHost.show(constraintLayout, overlayController, folder != null ? folder.reference : null);
                    return;
                }
                return;
            default:
                Pair2[] pairArr = new Pair2[1];
                OutputFormat outputFormat = ((MusicOutputContract.AiGenerationState) fragment.getViewModel().stateHolder.state.getValue()).outputFormat;
                outputFormat.getClass();
                MusicOutputFormatModalFragment modalFragment = new MusicOutputFormatModalFragment();
                String c = outputFormat.getKey();
                // The current format's key is passed to the modal as its "arg_current" argument.
                pairArr[0] = new Pair2<>("arg_current", c);
                modalFragment.setArguments(ArgumentUtils.toBundle(pairArr));
                // The selection callback is a MultiActionFunction of type 24 bound to the same
                // fragment.
                modalFragment.onFormatSelected = new MultiActionFunction(fragment, (byte) 24);
                modalFragment.show(fragment.getChildFragmentManager(), "MusicOutputFormatModalFragment");
                return;
        }
    }
}
