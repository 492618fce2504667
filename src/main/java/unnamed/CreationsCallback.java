/*
 * Serves as one callback object for several events of a move-creations sheet, with the byte kind
 * picking the event: kind 0 enables the move button, 1 forwards a chosen folder, 2 handles a
 * locked move, and any other value opens the create-folder sheet. Each branch casts its argument
 * to the type that event delivers and returns VoidResult.INSTANCE.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;

public final class CreationsCallback
implements OneArgFunction {
    public final byte kind;
    public final MoveCreationsSheet fragment;

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                ValuePair pair = (ValuePair) object;
                boolean canMove = (Boolean) pair.first();
                boolean isMoving = (Boolean) pair.second();
                // The button is usable only while moving is allowed and no move is running; for
                // canMove true and isMoving true it stays disabled.
                MoveCreationsBinding binding = this.fragment.binding;
                ((MaterialButton) binding.moveButton).setEnabled(canMove && !isMoving);
                return VoidResult.INSTANCE;
            }
            case 1: {
                FolderTreeItemView item = (FolderTreeItemView) object;
                this.fragment.getViewModel().dispatch(new MoveCreationsViewModel.Action.FolderSelected(item.folder.reference));
                return VoidResult.INSTANCE;
            }
            case 2:
                // Only true triggers the premium dialog; false does nothing. The dialog is shown
                // through the parent fragment manager, so closing the sheet afterwards does not
                // take the dialog with it.
                if ((Boolean) object) {
                    FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
                    GoPremiumFragment goPremiumFragment = new GoPremiumFragment();
                    ValuePair[] pairArray = new ValuePair[2];
                    Integer type = 3;
                    pairArray[0] = new ValuePair<>("freepik:type", type);
                    pairArray[1] = new ValuePair<>("freepik:screen", "creations_move_locked");
                    goPremiumFragment.setArguments(Bundles.bundleOf(pairArray));
                    goPremiumFragment.show(fragmentManager, "GoPremiumFragment");
                    this.fragment.getViewModel().dispatch(MoveCreationsViewModel.Action.MoveLocked.INSTANCE);
                    this.fragment.closeSheet();
                }
                return VoidResult.INSTANCE;
            default: {
                Folder folder = (Folder) object;
                // A null folder is ignored; otherwise the new folder sheet opens in create mode
                // (isEditMode false) with the chosen folder's reference as its parent.
                if (folder != null) {
                    String reference = folder.reference;
                    CreateProjectBottomSheet sheet = new CreateProjectBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("freepik:isEditMode", false);
                    bundle.putString("freepik:parentReference", reference);
                    bundle.putBoolean("freepik:isFolder", true);
                    sheet.setArguments(bundle);
                    sheet.show(this.fragment.getParentFragmentManager(), "CreateProjectBottomSheetFragment");
                    this.fragment.getViewModel().dispatch(MoveCreationsViewModel.Action.CreateFolderShown.INSTANCE);
                }
                return VoidResult.INSTANCE;
            }
        }
    }

    public CreationsCallback(MoveCreationsSheet fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
