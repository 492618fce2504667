/*
 * Carries a type byte that picks one of three reactions on a folder move screen. A boolean toggles
 * the loading view. A tapped folder item sends an expand toggle for its folder id to the view
 * model. A true locked flag shows the premium dialog and then reports to the view model that the
 * paywall was shown.
 */
package unnamed;

import android.view.View;
import androidx.fragment.app.FragmentManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FolderLockHandler implements Function1 {
	public final byte type;
	public final MoveCreationsFragment fragment;

	public FolderLockHandler(MoveCreationsFragment moveCreationsFragment, byte type) {
		this.type = type;
		this.fragment = moveCreationsFragment;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.type) {
			case 0:
				boolean booleanValue = ((Boolean) obj).booleanValue();
				CollectionHolder collectionHolder = this.fragment.binding;
				// True shows the loading view, while false uses GONE, which also removes it from
				// the layout.
				if (booleanValue) {
					collectionHolder.getClass();
					collectionHolder.loadingView.setVisibility(View.VISIBLE);
				} else {
					collectionHolder.getClass();
					collectionHolder.loadingView.setVisibility(View.GONE);
				}
				return Unit.INSTANCE;
			case 1:
				FolderTreeItem it = (FolderTreeItem) obj;
				it.getClass();
				// Only the tapped item's folder id goes into the ExpandToggled event.
				this.fragment.getViewModel().onEvent(new FolderMoveViewModel.Event.ExpandToggled(it.folder.id));
				return Unit.INSTANCE;
			default:
				// A false value does nothing, so only true opens the paywall.
				if (((Boolean) obj).booleanValue()) {
					MoveCreationsFragment moveCreationsFragment = this.fragment;
					FragmentManager parentFragmentManager = moveCreationsFragment.getParentFragmentManager();
					parentFragmentManager.getClass();
					// The dialog gets two arguments, a type value of 3 and a screen label, packed
					// into its bundle before show.
					Integer num = 3;
					GoPremiumFragment goPremiumFragment = new GoPremiumFragment();
					Pair[] pairArr = new Pair[2];
					pairArr[0] = new Pair<>("freepik:type", num);
					pairArr[1] = new Pair<>("freepik:screen", "projects_create_folder_locked");
					goPremiumFragment.setArguments(BundleBuilder.bundleOf(pairArr));
					goPremiumFragment.show(parentFragmentManager, "GoPremiumFragment");
					// The shown event is sent right after show, once for each time the dialog is
					// opened.
					moveCreationsFragment.getViewModel().onEvent(FolderMoveViewModel.Event.OnCreateFolderPaywallShown.INSTANCE);
				}
				return Unit.INSTANCE;
		}
	}
}
