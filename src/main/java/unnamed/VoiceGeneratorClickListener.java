/*
 * One listener class serves four voice generator controls, and the kind byte chooses the fragment
 * call. Kind 0 runs the primary click handler, 1 opens a popup menu of the default items anchored
 * on the clicked view, 2 goes back through the activity's back dispatcher, and any other kind
 * opens the voices modal with SECONDARY.
 */
package unnamed;

import android.view.View;

public final class VoiceGeneratorClickListener implements View.OnClickListener {
    public final byte kind;
    public final VoiceGeneratorFragment fragment;

    public VoiceGeneratorClickListener(VoiceGeneratorFragment voiceGeneratorFragment, byte kind) {
        this.kind = kind;
        this.fragment = voiceGeneratorFragment;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        VoiceGeneratorFragment voiceGeneratorFragment = this.fragment;
        switch (kind) {
            case 0:
                voiceGeneratorFragment.handlePrimaryClick();
                break;
            case 1:
                // Only this branch uses the clicked view, as the popup's anchor, so the null check
                // is done here alone.
                view.getClass();
                voiceGeneratorFragment.showPopupMenu(view, PopupMenuItems.DEFAULT_ITEMS);
                break;
            case 2:
                // requireActivity throws if the fragment is not attached to an activity when the
                // click arrives.
                voiceGeneratorFragment.requireActivity().getOnBackPressedDispatcher().d();
                break;
            default:
                voiceGeneratorFragment.showVoicesModal(VoiceGeneratorViewModel.ViewModelAction.SECONDARY);
                break;
        }
    }
}
