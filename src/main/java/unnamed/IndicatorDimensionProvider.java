/*
 * Supplies one dimension of a page indicator view, chosen by the byte given at construction and
 * read from the view's resources on every call.
 */
package unnamed;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.create.presentation.ui.customview.PageIndicatorView;
import kotlin.jvm.functions.Function0;

public final class IndicatorDimensionProvider implements Function0 {
    public final byte switching_field;
    public final PageIndicatorView indicator;

    public IndicatorDimensionProvider(PageIndicatorView indicator, byte b) {
        this.switching_field = b;
        this.indicator = indicator;
    }

    @Override
    public final Object invoke() {
        // 0 gives the active indicator width as a float, anything else the margin as an int
        switch (this.switching_field) {
            case 0:
                // The pixel size is an int boxed as a Float, so 12 px becomes 12.0.
                return Float.valueOf(this.indicator.getResources().getDimensionPixelSize(R.dimen.hero_pager_indicator_active_width));
            default:
                return Integer.valueOf(this.indicator.getResources().getDimensionPixelSize(R.dimen.hero_pager_indicator_margin));
        }
    }
}
