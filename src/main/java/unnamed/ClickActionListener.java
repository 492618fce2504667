/*
 * Handles clicks for an OwnerFragment, with the type byte given at construction choosing the
 * action: type 0 goes through the host activity's OnBackPressedDispatcher, and every other value
 * opens a VoicesModalFragment.
 */
package unnamed;

import android.view.View;

import androidx.activity.OnBackPressedDispatcher;

public final class ClickActionListener implements View.OnClickListener {
    public final byte type;
    public final OwnerFragment fragment;

    public ClickActionListener(OwnerFragment fragment, byte type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        OnBackPressedDispatcher onBackPressedDispatcher;
        byte type = this.type;
        OwnerFragment owner = this.fragment;
        switch (type) {
            case 0:
                // requireActivity throws if the fragment is not attached, so this branch needs a
                // live host activity.
                onBackPressedDispatcher = owner.requireActivity().getOnBackPressedDispatcher();
                onBackPressedDispatcher.d();
                return;
            default:
                // The cast assumes uiState currently holds a VoiceChangerState; the listener is
                // attached before show, so it is in place when the modal appears.
                VoicesModalFragment modal = VoicesModalFragment.Companion.newInstance(
                        ((VoiceChangerViewModel.VoiceChangerState) owner.getViewModel().uiState.getValue()).origin,
                        CollectionUtils.toList((Iterable) VoiceCatalog.voices), null, null, null, 28);
                modal.listener = new SwitchComposableLambda(owner, (byte) 4);
                modal.show(owner.getChildFragmentManager(), "VoicesModalFragment");
                return;
        }
    }
}
