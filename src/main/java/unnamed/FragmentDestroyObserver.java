/*
 * Observes a fragment's lifecycle and reacts only to ON_DESTROY. At that point it finds the back
 * stack entry whose id equals the fragment's tag and removes it from the navigator's state. It
 * ignores all other events.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentDestroyObserver implements androidx.lifecycle.l {
    public final androidx.navigation.fragment.a navigator;

    public FragmentDestroyObserver(androidx.navigation.fragment.a navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void k(LifecycleOwner source, androidx.lifecycle.h.a event) {
        if (event == androidx.lifecycle.h.a.ON_DESTROY) {
            // The source is cast to Fragment, so this observer must only be registered on a
            // fragment's lifecycle.
            Fragment fragment = (Fragment) source;
            NavigatorBase navigator = this.navigator;
            Object match = null;
            // the last back stack entry whose id equals the fragment's tag wins
            for (Object candidate : (Iterable) navigator.getState().backStack.flow.getValue()) {
                if (((BackStackEntry) candidate).id.equals(fragment.getTag())) {
                    match = candidate;
                }
            }
            BackStackEntry entry = (BackStackEntry) match;
            // When no entry matches the tag, the state is left unchanged.
            if (entry != null) {
                if (androidx.navigation.fragment.a.n()) {
                    entry.toString();
                    source.toString();
                }
                navigator.getState().removeEntry(entry);
            }
        }
    }
}
