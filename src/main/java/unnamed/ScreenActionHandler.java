/*
 * Handles a value emitted for a screen, with kind choosing the handling. Kind 0 takes a
 * CollectionState and reports it to EventTracker through the owned or the other path, chosen by
 * its ownership. Any other kind passes a Boolean to the brand kit binding's SwipeRefreshLayout as
 * its refreshing flag.
 */
package unnamed;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltarel.freepik.data.remote.users.collections.CollectionOwnership;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenActionHandler implements OneArgFunction {
    public final byte kind;
    public final ScreenHelper viewModel;

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.kind) {
            case 0:
                CollectionState collectionState = (CollectionState) obj;
                CollectionsScreenState state = this.viewModel.state;
                // Reading state before it is assigned throws the Kotlin uninitialized-property
                // error naming state; the throw null is never reached.
                if (state == null) {
                    Intrinsics.throwUninitializedProperty("state");
                    throw null;
                } else if (collectionState.ownership == CollectionOwnership.OWNED) {
                    // Only OWNED reaches this path, which also passes the collection's url; every
                    // other ownership gets the shorter call with id and name.
                    state.tracker.getClass();
                    Context context = state.context;
                    EventTracker.handleOwned(collectionState.name, collectionState.id, context, collectionState.url);
                    unit = Unit.INSTANCE;
                    return unit;
                } else {
                    state.tracker.getClass();
                    Context context2 = state.context;
                    EventTracker.handleOther(context2, collectionState.id, collectionState.name);
                    unit = Unit.INSTANCE;
                    return unit;
                }
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                BrandKitItemBinding brandKitItemBinding = this.viewModel.binding;
                brandKitItemBinding.getClass();
                ((SwipeRefreshLayout) brandKitItemBinding.swipeRefreshLayout).setRefreshing(booleanValue);
                unit = Unit.INSTANCE;
                return unit;
        }
    }

    public ScreenActionHandler(ScreenHelper screenHelper, byte b) {
        this.kind = b;
        this.viewModel = screenHelper;
    }
}
