/*
 * A Runnable that does one of two jobs, chosen by the constructor that built it. One passes a DRM
 * event dispatcher, listener and index to a static helper on the dispatcher class. The other
 * restyles a category screen's tabs so the tab at one position looks selected and the rest
 * unselected. Each constructor sets the kind byte that run switches on, and target, argument and
 * index take a different meaning in each branch.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.daltarel.freepik.features.create.presentation.ui.UseCaseCategoryActivity;
import com.google.android.material.tabs.TabLayout;

public final class DispatchRunnable9 implements Runnable {

    // Selects which action this runnable performs.
    public final byte kind;
    /**
     * Holds the dispatcher for kind 0 or the activity for kind 1, and run casts it back to the
     * type its constructor took.
     */
    public final Object target;
    public final Object argument;
    /**
     * Listener index for kind 0, selected tab position for kind 1.
     */
    public final int index;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher) this.target, (DrmSessionEventListener) this.argument, this.index);
                return;
            default:
                UseCaseCategoryActivity activity = (UseCaseCategoryActivity) this.target;
                int position = this.index;
                TabListener listener = (TabListener) this.argument;
                // The tab count is read once before the loop.
                int tabCount = ((TabLayout) activity.binding.tabLayout).getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    TabLayout.Tab tab = ((TabLayout) activity.binding.tabLayout).getTabAt(i);
                    // Null tab slots are skipped, not styled.
                    if (tab != null) {
                        // With three tabs and position 1, tabs 0 and 2 get the unselected style
                        // and tab 1 the selected style. A position outside 0 to count minus 1
                        // leaves every tab unselected.
                        if (i == position) {
                            listener.applySelectedTab(tab);
                        } else {
                            listener.applyUnselectedTab(tab);
                        }
                    }
                }
                return;
        }
    }

    public DispatchRunnable9(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener eventListener, int index) {
        this.kind = 0;
        this.target = dispatcher;
        this.argument = eventListener;
        this.index = index;
    }

    public DispatchRunnable9(UseCaseCategoryActivity activity, int position, TabListener listener) {
        this.kind = 1;
        this.target = activity;
        this.index = position;
        this.argument = listener;
    }
}
