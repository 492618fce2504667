/*
 * Click handler for one thumbnail in a creations indicator. It pages the indicator's ViewPager2 to
 * that thumbnail's position.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltarel.freepik.features.mycreations.presentation.ui.customview.CreationsThumbnailIndicatorView;

public final class ThumbnailClickListener implements View.OnClickListener {
    public final CreationsThumbnailIndicatorView $it;
    public final int $position;

    public ThumbnailClickListener(CreationsThumbnailIndicatorView creationsThumbnailIndicatorView, int i) {
        this.$it = creationsThumbnailIndicatorView;
        this.$position = i;
    }

    @Override
    public final void onClick(View view) {
        ViewPager2 viewPager2 = this.$it.getViewPager();
        // With no pager the click does nothing. Otherwise setCurrentItem moves to the position
        // with a smooth scroll.
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(this.$position, true);
        }
    }
}
