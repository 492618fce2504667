/*
 * Carries a type byte that picks one of two actions for a collections fragment. Type 0 takes a
 * list, hands it to the fragment's delegate adapter and attaches the load-more listener. Any other
 * type takes a tapped collection and opens it through the navigator, choosing the screen by
 * ownership.
 */
package unnamed;

import android.content.Context;

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2;
import com.daltarel.freepik.data.remote.users.collections.CollectionOwnership;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionLambda implements Function1 {
	/**
	 * Selects the branch in invoke: 0 submits a list, and every other value handles a collection
	 * tap.
	 */
	public final byte type;
	public final PopularCollectionsFragment fragment;

	public CollectionLambda(PopularCollectionsFragment popularCollectionsFragment, byte type) {
		this.type = type;
		this.fragment = popularCollectionsFragment;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.type) {
			case 0:
				List list = (List) obj;
				// getClass() throws NullPointerException on a null list before it can reach the
				// adapter.
				list.getClass();
				DelegateAdapter2 delegateAdapter2 = this.fragment.getDelegateAdapter();
				delegateAdapter2.submitList(list);
				// Assigns the adapter's single listener field on every submission, so any earlier
				// listener is overwritten.
				delegateAdapter2.listener = this.fragment.getLoadMoreListener();
				return Unit.INSTANCE;
			default:
				CollectionView collectionView = (CollectionView) obj;
				collectionView.getClass();
				SearchLauncher searchLauncher = this.fragment.config;
				// An unset config makes the Kotlin runtime throw
				// UninitializedPropertyAccessException naming "state"; the following throw null is
				// never reached.
				if (searchLauncher == null) {
					Intrinsics.throwUninitializedPropertyAccessException("state");
					throw null;
				}
				Context context = searchLauncher.context;
				String str = collectionView.getName();
				int i = collectionView.getId();
				CollectionOwnership collectionOwnership = collectionView.getOwnership();
				CollectionOwnership collectionOwnership2 = CollectionOwnership.OWNED;
				AppNavigator appNavigator = searchLauncher.navigator;
				// Owned collections open the detail screen, which also gets the collection type.
				// All others open the public view with only the context, id and name.
				if (collectionOwnership == collectionOwnership2) {
					String collectionType = collectionView.getType();
					appNavigator.getClass();
					appNavigator.openCollectionDetail(str, i, context, collectionType);
				} else {
					appNavigator.getClass();
					appNavigator.openPublicCollection(context, i, str);
				}
				return Unit.INSTANCE;
		}
	}
}
