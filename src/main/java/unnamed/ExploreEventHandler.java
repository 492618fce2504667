/*
 * Turns an explore-screen click into an ExploreEvent for the fragment's view model. Id 0 treats
 * the argument as an ExploreSection and sends OnSeeAllClick with its type. Every other id treats
 * it as a Creation and sends OnCreationClick.
 */
package unnamed;

import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragment;
import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragmentViewModel;
import kotlin.Unit;

public final class ExploreEventHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    public final byte id;
    public final ExploreFragment fragment;

    public ExploreEventHandler(ExploreFragment fragment, byte id) {
        this.id       = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte id       = this.id;
        ExploreFragment fragment = this.fragment;
        switch (id) {
            case 0:
                ExploreSection exploreSection = (ExploreSection) obj;
                // Throws NullPointerException on a null section before anything reaches the view
                // model.
                exploreSection.getClass();
                // The view model is looked up on each call rather than held by this handler.
                fragment.getViewModel().handleEvent(new ExploreFragmentViewModel.ExploreEvent.OnSeeAllClick(exploreSection.getType()));
                return Unit.INSTANCE;
            default:
                Creation creation = (Creation) obj;
                creation.getClass();
                fragment.getViewModel().handleEvent(new ExploreFragmentViewModel.ExploreEvent.OnCreationClick(creation));
                return Unit.INSTANCE;
        }
    }
}
