/*
 * Defers one lifecycle call on a fragment, chosen by the action byte, until the runnable is run.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentLifecycleRunnable implements Runnable {
    public final byte action;
    public final Fragment fragment;

    public FragmentLifecycleRunnable(Fragment fragment, byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte action = this.action;
        Fragment fragment = this.fragment;
        // Actions 0, 1 and 4 call onPause, onDetach and onStop. Actions 2 and 3, and any other
        // value, go to static helpers on Fragment, so an unknown action runs the default helper.
        switch (action) {
            case 0:
                fragment.onPause();
                return;
            case 1:
                fragment.onDetach();
                return;
            case 2:
                Fragment.y(fragment);
                return;
            case 3:
                Fragment.C(fragment);
                return;
            case 4:
                fragment.onStop();
                return;
            default:
                Fragment.x(fragment);
                return;
        }
    }
}
