/*
 * Dimension lookup for the page indicator view that, depending on its byte tag, reads either the
 * active-dot width or the dot margin in pixels from the view's resources.
 */
package unnamed;

import com.daltarel.freepik.core.platform.views.FormPageIndicatorView;

public final class PagerIndicatorDimension implements Lambda0 {
    public final byte action;
    public final FormPageIndicatorView view;

    public PagerIndicatorDimension(FormPageIndicatorView formPageIndicatorView, byte b) {
        this.action = b;
        this.view = formPageIndicatorView;
    }

    @Override
    public final Object invoke() {
        byte b = this.action;
        FormPageIndicatorView formPageIndicatorView = this.view;
        // Tag 0 returns a boxed Float and every other tag returns a boxed Integer, so callers must
        // cast the result to the type that matches the tag they built.
        switch (b) {
            case 0:
                int i = FormPageIndicatorView.placeholderIndex;

                // getDimensionPixelSize yields an int pixel size, which is widened to float here.
                return Float.valueOf(formPageIndicatorView.getResources().getDimensionPixelSize(com.daltarel.freepik.R.dimen.pager_indicator_active_width));
            default:
                int i2 = FormPageIndicatorView.placeholderIndex;

                return Integer.valueOf(formPageIndicatorView.getResources().getDimensionPixelSize(com.daltarel.freepik.R.dimen.pager_indicator_margin));
        }
    }
}
