/*
 * Reacts to app bar scrolling on the create screen, but only while the fragment can update its UI
 * and the hero is active. On every offset change it reports the collapsed state to the host view
 * model. On collapse it pauses the hero player and cancels auto-scroll; otherwise it resumes
 * playback and reschedules auto-scroll.
 */
package unnamed;

import com.daltarel.freepik.features.create.presentation.ui.CreateFragment;
import com.daltarel.freepik.features.host.presentation.ui.MainActivityViewModel;
import com.google.android.material.appbar.AppBarLayout;
import kotlinx.coroutines.Job;

public final class CreateFragmentOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final CreateFragment fragment;

    public CreateFragmentOffsetListener(CreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        CreateFragment fragment = this.fragment;
        if (fragment.canUpdateUi() && fragment.heroActive) {
            // The offset runs from 0 down to minus the scroll range. With a range of 300, an
            // offset of -300 counts as collapsed and -120 does not.
            boolean isCollapsed = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
            ((MainActivityViewModel) fragment.hostViewModel.getValue()).handleEvent(
                    new MainActivityViewModel.Action.OnAppBarStatusChanged(isCollapsed));

            HeroPagerAdapter heroPlayer = fragment.heroPlayer;
            if (isCollapsed) {
                if (heroPlayer != null) heroPlayer.pause();
                Job autoScrollJob = fragment.autoScrollJob;
                if (autoScrollJob != null) autoScrollJob.cancel((java.util.concurrent.CancellationException) null);
            } else {
                if (heroPlayer != null) heroPlayer.play();
                fragment.scheduleHeroAutoScroll();
            }
        }
    }
}
