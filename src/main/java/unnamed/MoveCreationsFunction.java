/*
 * Reacts to the state of a move-creation dialog through one Function1 whose kind byte picks the
 * stream it handles. Kind 0 and the default kind show a snackbar for a string resource id, then
 * report OnInfoShown or OnErrorShown. Kind 1 publishes the target folder to the parent fragment
 * manager and closes the dialog, and kind 2 swaps the move button between a progress bar and its
 * label. Kind 3 forwards a create-folder click, and kind 4 opens the premium paywall. The
 * snackbar, move and paywall handlers tell the view model once they have acted.
 */
package unnamed;

import android.os.BaseBundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MoveCreationsFunction implements Function1 {
	public final byte kind;
	public final MoveCreationsFragment fragment;

	public MoveCreationsFunction(MoveCreationsFragment fragment, byte b) {
		this.kind = b;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object obj) {
		byte kind = this.kind;
		MoveCreationsFragment fragment = this.fragment;
		switch (kind) {
			case 0:
				Integer num = (Integer) obj;
				// A null id means there is nothing to show, so no event is sent either.
				if (num != null) {
					int intValue = num.intValue();
					fragment.binding.getClass();
					ConstraintLayout constraintLayout = (ConstraintLayout) fragment.binding.rootLayout;
					constraintLayout.getClass();
					String string = fragment.getString(intValue);
					string.getClass();
					ViewExtensionsKt.showSnackbar(constraintLayout, string, null, null, null, 30);
					fragment.getViewModel().handleEvent(FolderMoveViewModel.Event.OnInfoShown.INSTANCE);
				}
				return Unit.INSTANCE;
			case 1:
				CreationItem creationItem = (CreationItem) obj;
				if (creationItem != null) {
					FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
					BaseBundle arguments = fragment.getArguments();
					// The result key joins the prefix with the creationId argument, which falls
					// back to 0 when the fragment has no arguments.
					String concatLong = ArrayLists.concatLong(arguments != null ? arguments.getLong("freepik:creationId") : 0L, "freepik:creationMoved:");
					long j = creationItem.id;
					String str = creationItem.name;
					String str2 = creationItem.reference;
					long j2 = creationItem.userId;
					Long l = creationItem.parentId;
					String str3 = creationItem.parentReference;
					String str4 = creationItem.createdAt;
					String str5 = creationItem.updatedAt;
					String str6 = creationItem.deletedAt;
					boolean z = creationItem.isPublic;
					int i = creationItem.totalFiles;
					int i2 = creationItem.totalFolders;
					CreationFolder creationFolder = creationItem.type;
					boolean z2 = creationItem.isSharedWithUser;
					// The folder is marked shared when it is shared either with the user or by the
					// user.
					boolean z3 = z2 || creationItem.isSharedByUser;
					Pair2[] pairArr = new Pair2[1];
					boolean z4 = false;
					pairArr[0] = new Pair2("freepik:movedToFolder", new FolderView(j, str, str2, j2, l, str3, str4, str5, str6, z, i, i2, creationFolder, z3, z4, true));
					// The bundle holds the moved-to folder under a single key and goes to the
					// parent fragment manager with the result key, before the view model is told
					// and the dialog closes.
					parentFragmentManager.f0(BundleBuilder.build(pairArr), concatLong);
					fragment.getViewModel().handleEvent(FolderMoveViewModel.Event.OnCreationMovedHandled.INSTANCE);
					fragment.dismissFragment();
				}
				return Unit.INSTANCE;
			case 2:
				boolean booleanValue = ((Boolean) obj).booleanValue();
				CollectionHolder collectionHolder = fragment.binding;
				// While loading, the button text is cleared so that only the progress bar shows.
				// When done, the bar is set to GONE and the move label is restored.
				if (booleanValue) {
					collectionHolder.getClass();
					((ProgressBar) collectionHolder.progressBar).setVisibility(View.VISIBLE);
					CollectionHolder collectionHolder2 = fragment.binding;
					collectionHolder2.getClass();
					TextView textView = (MaterialButton) collectionHolder2.moveButton;
					TextPattern regex = TextUtilsKt.TOKEN_PATTERN;
					textView.setText("");
				} else {
					collectionHolder.getClass();
					((ProgressBar) collectionHolder.progressBar).setVisibility(View.GONE);
					CollectionHolder collectionHolder3 = fragment.binding;
					collectionHolder3.getClass();
					((MaterialButton) collectionHolder3.moveButton).setText(fragment.getString(com.daltarel.freepik.R.string.move_action));
				}
				return Unit.INSTANCE;
			case 3:
				FolderTreeItem folderTreeItem = (FolderTreeItem) obj;
				folderTreeItem.getClass();
				// Only the folder wrapped by the clicked tree item reaches the view model.
				fragment.getViewModel().handleEvent(new FolderMoveViewModel.Event.CreateFolderClicked(folderTreeItem.folder));
				return Unit.INSTANCE;
			case 4:
				// Only true opens the paywall; false is ignored.
				if (((Boolean) obj).booleanValue()) {
					FragmentManager parentFragmentManager2 = fragment.getParentFragmentManager();
					parentFragmentManager2.getClass();
					GoPremiumFragment goPremiumFragment = new GoPremiumFragment();
					Pair2[] pairArr2 = new Pair2[2];
					// The paywall gets type 3 and a fixed screen name, and the move dialog is
					// dismissed once the paywall is shown.
					pairArr2[0] = new Pair2("freepik:type", 3);
					pairArr2[1] = new Pair2("freepik:screen", "creations_move_locked");
					goPremiumFragment.setArguments(BundleBuilder.build(pairArr2));
					goPremiumFragment.show(parentFragmentManager2, "GoPremiumFragment");
					fragment.getViewModel().handleEvent(FolderMoveViewModel.Event.OnPremiumPaywallShown.INSTANCE);
					fragment.dismissFragment();
				}
				return Unit.INSTANCE;
			default:
				Integer num2 = (Integer) obj;
				if (num2 != null) {
					int intValue2 = num2.intValue();
					fragment.binding.getClass();
					ConstraintLayout constraintLayout2 = (ConstraintLayout) fragment.binding.rootLayout;
					constraintLayout2.getClass();
					String string2 = fragment.getString(intValue2);
					string2.getClass();
					ViewExtensionsKt.showSnackbar(constraintLayout2, string2, null, null, null, 30);
					fragment.getViewModel().handleEvent(FolderMoveViewModel.Event.OnErrorShown.INSTANCE);
				}
				return Unit.INSTANCE;
		}
	}
}
