/*
 * Single-argument callback bound to a CreationDetailVideoFragment. The type picks one update to
 * apply: selection visibility, loading state, public link, delete confirmation or description
 * text. Each case casts the argument to what it needs and returns Unit.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Unit;

public final class ViewUpdateHandler implements g55 {
    public final CreationDetailVideoFragment owner;
    public final byte type;

    public ViewUpdateHandler(CreationDetailVideoFragment owner, byte type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.type) {
            case 0:
                // Unboxing throws NullPointerException on a null argument; case 3 does the same.
                boolean isSelectMode = (Boolean) p0;
                TtiHolder binding = this.owner.binding;
                androidx.core.view.ViewKt.setVisible(binding.selectionView, isSelectMode);
                return Unit.INSTANCE;
            case 1:
                this.owner.showLoading((Boolean) p0);
                return Unit.INSTANCE;
            case 2:
                // A null id changes nothing. An empty id sets empty text and hides the link group
                // without adding a click listener; for example, "" gives hasLink false.
                String publicId = (String) p0;
                if (publicId != null) {
                    boolean hasLink = publicId.length() > 0;
                    CreationDetailVideoFragment creationDetailVideoFragment = this.owner;
                    ((TextView) creationDetailVideoFragment.binding.publicIdText)
                            .setText(publicId);
                    TtiHolder binding1 = creationDetailVideoFragment.binding;
                    androidx.core.view.ViewKt.setVisible(binding1.linkGroup, hasLink);
                    // A listener is attached only when there is a link, so a listener set by an
                    // earlier non-empty id stays in place.
                    if (hasLink) {
                        TtiHolder binding2 = creationDetailVideoFragment.binding;
                        ((ConstraintLayout) binding2.publicIdContainer).setOnClickListener(
                                new MoreClickListener(creationDetailVideoFragment, publicId, (byte) 20)
                        );
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // A true argument first dispatches DeleteFileAction; either way, the UI state is
                // then replaced with a copy.
                if ((Boolean) p0) {
                    this.owner.getViewModel()
                            .onAction(CreationDetailViewModel.Action2.DeleteFileAction.INSTANCE);
                }
                lcb mutablestateflow = this.owner.getViewModel().uiState;
                // The loop ends only when f returns true for the value it read and the copy built
                // from that value; on false it reads again and retries.
                while (true) {
                    Object stateflowValue = mutablestateflow.getValue();
                    CreationDetailViewModel.UiState detailState = (CreationDetailViewModel.UiState) stateflowValue;
                    if (mutablestateflow.f(
                            stateflowValue,
                            CreationDetailViewModel.UiState.copy$default(
                                    detailState,
                                    null, null, null, null,
                                    null, false, false, false,
                                    null, false, null,
                                    false, null, 16319
                            )
                    )) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                // Every type outside 0 to 3 sets the description text, which may be null.
                String description = (String) p0;
                ((TextView) this.owner.binding.descriptionText).setText(description);
                return Unit.INSTANCE;
        }
    }
}
