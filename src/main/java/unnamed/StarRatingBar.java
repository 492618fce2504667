/*
 * RatingBar styled from the theme's ratingBarStyle that, once its helper has a tile bitmap,
 * measures its width as one tile per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.daltarel.freepik.R;

public final class StarRatingBar extends RatingBar {
    public final SeekBarDrawableHelper drawableHelper;

    public StarRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.ratingBarStyle);

        ThemeColorUtils.checkAppCompatTheme(this, this.getContext());
        drawableHelper = new SeekBarDrawableHelper(this);
        drawableHelper.loadFromAttributes(attributeSet, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int maxWidth, int maxHeight) {
        super.onMeasure(maxWidth, maxHeight);
        Bitmap sample = drawableHelper.tileBitmap;
        if (sample != null) {
            // With 5 stars and a 24 px tile the wanted width is 120, which resolveSizeAndState
            // fits to the width spec passed as maxWidth; the height stays as the superclass
            // measured it.
            int width = this.getNumStars() * sample.getWidth();
            setMeasuredDimension(
                    View.resolveSizeAndState(width, maxWidth, 0), getMeasuredHeight()
            );
        }
    }
}
