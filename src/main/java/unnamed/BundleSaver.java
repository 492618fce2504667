/*
 * Produces the Bundle to save for a target object, and the kind byte given at construction picks
 * how. Kind 0 delegates to SavedStateOwner.saveState. Kind 1 copies each pending-event list from a
 * ServiceRegistry into the Bundle under its key. Kind 2 delegates to androidx.fragment.app.e.s.
 * Any other kind treats the target as a NavHostFragment and records only its graph id. The target
 * must have the type its kind expects, or the cast throws.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class BundleSaver implements StateRegistry.StateProvider {
    public final byte kind;
    public final Object target;

    public BundleSaver(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                return SavedStateOwner.saveState((SavedStateOwner) this.target);
            case 1:
                Map<String, List<Object>> pendingEvents = ((ServiceRegistry) this.target).getPendingEvents();
                Bundle bundle = new Bundle();
                for (Map.Entry next : pendingEvents.entrySet()) {
                    String str = (String) next.getKey();
                    List list = (List) next.getValue();
                    // putParcelableArrayList needs an ArrayList, so other List implementations are
                    // copied into a new one. An existing ArrayList goes in as is.
                    if (list instanceof ArrayList) {
                        bundle.putParcelableArrayList(str, (ArrayList) list);
                    } else {
                        bundle.putParcelableArrayList(str, new ArrayList(list));
                    }
                }
                return bundle;
            case 2:
                return androidx.fragment.app.e.s((androidx.fragment.app.e) this.target);
            default:
                NavHostFragment navHostFragment = (NavHostFragment) this.target;
                Bundle state;
                // A graph id of 0 means there is nothing to record, so the shared Bundle.EMPTY
                // instance is returned and must not be written to. Any other id, for example 7,
                // produces a new Bundle holding 7 under the nav graph key.
                if (navHostFragment.c != 0) {
                    // bundleOf with no pairs yields a fresh, writable empty Bundle, which is
                    // needed before the putInt call.
                    state = BundleBuilder.bundleOf(Arrays.copyOf(new Pair2[0], 0));
                    state.putInt("android-support-nav:fragment:graphId", navHostFragment.c);
                } else {
                    state = Bundle.EMPTY;
                    state.getClass();
                }
                return state;
        }
    }
}
