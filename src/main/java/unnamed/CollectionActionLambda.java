/*
 * Callback bound to a CollectionsFragment with two behaviors chosen by mode. Mode 0 reacts to a
 * Boolean: when true it calls m0(0) on the fragment's recycler view and rewrites the view model's
 * UI state through a compare-and-set loop. Other modes open a tapped collection through the
 * fragment's navigator, choosing the owned-collection detail screen or the public collection
 * screen from the collection's ownership.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.data.remote.users.collections.CollectionOwnership;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollectionActionLambda implements Function1 {
    public final byte mode;
    public final CollectionsFragment viewModel;

    public CollectionActionLambda(CollectionsFragment collectionsFragment, byte mode) {
        this.mode = mode;
        this.viewModel = collectionsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        byte mode = this.mode;
        CollectionsFragment collectionsFragment = this.viewModel;
        switch (mode) {
            case 0:
                // A false value does nothing and still returns Unit.
                if (((Boolean) obj).booleanValue()) {
                    collectionsFragment.binding.getClass();
                    ((RecyclerView) collectionsFragment.binding.recyclerView).m0(0);
                    StateFlowImpl stateFlowImpl = collectionsFragment.getViewModel().stateFlow;
                    // retry until the new state is set atomically
                    while (true) {
                        Object value = stateFlowImpl.getValue();
                        // The copy is built from the value read just before, so a concurrent
                        // change between the read and the write makes compareAndSet fail and the
                        // copy is rebuilt from the newer state instead of overwriting it.
                        if (stateFlowImpl.compareAndSet(value, ListViewModel.UiState.copy$default((ListViewModel.UiState) value, null, false, false, false, false, null, 111))) {
                            break;
                        }
                    }
                }
                return unit;
            default:
                CollectionView collectionView = (CollectionView) obj;
                collectionView.getClass();
                ShareLauncher shareLauncher = collectionsFragment.navigator;
                // The navigator field must be set before this runs; if it is null,
                // throwUninitialized is called and the explicit throw ends the method either way.
                if (shareLauncher == null) {
                    Ticker.throwUninitialized("state");
                    throw null;
                }
                Context context = shareLauncher.context;
                String str = collectionView.name;
                int i = collectionView.id;
                // Only OWNED collections pass their type string to the detail screen; every other
                // ownership value opens the public view with just context, id and name.
                if (collectionView.ownership == CollectionOwnership.OWNED) {
                    String str2 = collectionView.type;
                    AppNavigator appNavigator = shareLauncher.navigator;
                    appNavigator.getClass();
                    AppNavigator.openCollectionDetail(str, i, context, str2);
                } else {
                    AppNavigator appNavigator2 = shareLauncher.navigator;
                    appNavigator2.getClass();
                    AppNavigator.openPublicCollection(context, i, str);
                }
                return unit;
        }
    }
}
