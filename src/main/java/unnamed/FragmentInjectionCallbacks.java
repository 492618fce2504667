package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Injects the fragments whose own base class does not inject them (a plain Fragment, BaseFragment,
 * or a base that injects nothing; FragmentInjectorHub.injectedByHost) from the fragment component
 * of their activity, just before each attaches, as a Hilt base would in onAttach.
 */
public final class FragmentInjectionCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        if (FragmentInjectorHub.injectedByHost(f)) {
            ((FragmentInjectorHub) new ComponentManager2(f).generatedComponent()).injectByType(f);
        }
    }

    /** Registers the callbacks on the activity's fragment manager, child fragments included. */
    public static void register(FragmentActivity activity) {
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentInjectionCallbacks(), true);
    }
}
