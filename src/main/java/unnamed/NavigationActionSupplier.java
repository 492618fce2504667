/*
 * Runs one of three actions on a holder's collection screen when invoked, picked by a kind code.
 * Kind 0 opens the main activity at the create destination. Kind 1 starts the view model's
 * uncollect coroutine, and any other kind starts its collect coroutine. Each action returns Unit.
 */
package unnamed;

import android.content.Context;

import com.daltarel.freepik.features.host.presentation.ui.MainActivity;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationActionSupplier implements Function0 {
    public final byte kind;
    public final CollectionViewModelHolder holder;

    public NavigationActionSupplier(CollectionViewModelHolder holder, byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        CollectionViewModelHolder holder = this.holder;
        switch (kind) {
            case 0: {
                // Opens the main screen on the create destination.
                NavigationContext navigationContext = holder.getNavigationContext();
                Context context = navigationContext.context;
                Integer destinationId = com.daltarel.freepik.R.id.navigation_create;
                Set<Integer> topLevelDestinations = MainActivity.topLevelDestinations;
                context.startActivity(MainActivity.Companion.createIntent(context, destinationId));
                return Unit.INSTANCE;
            }
            case 1: {
                CollectionViewModel2 collectionViewModel = holder.getCollectionViewModel();
                // Mask 3 sets bits 0 and 1 of launch$default, so the coroutine context and start
                // mode keep their defaults. The coroutine runs in the view model's scope, and
                // onUncollect is called right away without waiting for it.
                Launch.launch$default(LayoutAlignment.getScope(collectionViewModel), null, null, new CollectionViewModel2$unCollect$1(collectionViewModel, null), 3);
                collectionViewModel.onUncollect();
                return Unit.INSTANCE;
            }
            default: {
                CollectionViewModel2 collectionViewModel2 = holder.getCollectionViewModel();
                // Mirrors case 1 with the collect coroutine and onCollect, called in the same
                // order.
                Launch.launch$default(LayoutAlignment.getScope(collectionViewModel2), null, null, new CollectionViewModel2$collect$1(collectionViewModel2, null), 3);
                collectionViewModel2.onCollect();
                return Unit.INSTANCE;
            }
        }
    }
}
