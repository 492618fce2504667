/*
 * Runs one fragment step later as a Runnable. Kind 1 calls onResume directly, while kinds 0, 2, 3
 * and any other value each call a different static Fragment method on the captured fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentRunnable implements Runnable {

    public final byte kind;
    public final Fragment fragment;

    public FragmentRunnable(Fragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Fragment fragment = this.fragment;
        // Every value other than 0 to 3 takes the default branch.
        switch (kind) {
            case 0:
                Fragment.B(fragment);
                break;
            case 1:
                fragment.onResume();
                break;
            case 2:
                Fragment.D(fragment);
                break;
            case 3:
                Fragment.E(fragment);
                break;
            default:
                Fragment.u(fragment);
                break;
        }
    }
}
