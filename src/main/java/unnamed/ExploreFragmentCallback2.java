/*
 * Two callbacks on an ExploreFragment, chosen by variant. Variant 0 submits a new section list to
 * the fragment's sections adapter, and any other value reports the selected item to the fragment's
 * view model as an ItemSelected event.
 */
package unnamed;

import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.features.explore.presentation.ui.ExploreContract;
import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragment;

import java.util.List;
import kotlin.Unit;

public final class ExploreFragmentCallback2 implements g55 {
    // Selects which callback invoke() runs
    public final byte variant;
    public final ExploreFragment fragment;

    public ExploreFragmentCallback2(ExploreFragment exploreFragment, byte b) {
        this.variant = b;
        this.fragment = exploreFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                // getClass() acts as a null check, so a null list throws before it reaches the
                // adapter.
                list.getClass();
                ((CompositeAdapter) this.fragment.sectionsAdapter.getValue()).submitList(list);
                return Unit.INSTANCE;
            default:
                ExploreItem item = (ExploreItem) obj;
                // A null item throws here, before any event is sent.
                item.getClass();
                this.fragment.getViewModel().onEvent(new ExploreContract.Event.ItemSelected(item));
                return Unit.INSTANCE;
        }
    }
}
