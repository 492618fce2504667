/*
 * Holds up to eight views from an inflated layout, and several constructors each map a different
 * layout's views into the same slots. The slot names do not describe what each constructor puts in
 * them; for example, one stores a button in rootView and a layout in groupView, so read the
 * constructor for the layout in question. inflate builds the binding for the processing item
 * layout, and raises an error naming the first required child it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.views.CreditCostBadgeView;
import com.daltarel.freepik.features.create.presentation.ui.customview.PageIndicatorView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class ProcessingItemBinding implements ViewBinding {

    public final View rootView;
    /**
     * groupView and extraView are typed Object so that constructors can store nested bindings such
     * as HeaderBinding and OverlayBinding in them, not only views.
     */
    public final Object groupView;
    public final View cardView;
    public final View imageView;
    public final View progressView;
    public final Object extraView;
    public final View titleView;
    public final View stackView;

    /**
     * Card mapping: the outer card is rootView, the chip group groupView, the credit badge
     * imageView, the icon progressView and the inner card cardView.
     */
    public ProcessingItemBinding(MaterialCardView view, ChipGroup group, CreditCostBadgeView badgeView, ImageView iconView,
            MaterialCardView innerCardView, ShapeableImageView shapeableImageView, TextView textView, View lastView) {
        this.rootView = view;
        this.groupView = group;
        this.imageView = badgeView;
        this.progressView = iconView;
        this.cardView = innerCardView;
        this.extraView = shapeableImageView;
        this.titleView = textView;
        this.stackView = lastView;
    }

    /**
     * Inflates without attaching to viewGroup, then looks up seven children in a fixed order. i2
     * is set to each ID before its lookup, so a missing loadingPb reports loadingPb even though
     * the views before it were found.
     */
    public static ProcessingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(R.layout.processing_view_item, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        int i2 = R.id.generationSubtitleTv;
        TextView textView3 = (TextView) ViewBinder2.findChildViewById(R.id.generationSubtitleTv, viewInflate);
        if (textView3 != null) {
            i2 = R.id.generationTv;
            TextView textView4 = (TextView) ViewBinder2.findChildViewById(R.id.generationTv, viewInflate);
            if (textView4 != null) {
                i2 = R.id.imageResourceIv;
                ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewBinder2.findChildViewById(R.id.imageResourceIv, viewInflate);
                if (shapeableImageView3 != null) {
                    i2 = R.id.loadingPb;
                    CircularProgressIndicator circularProgressIndicator2 = (CircularProgressIndicator) ViewBinder2.findChildViewById(R.id.loadingPb, viewInflate);
                    if (circularProgressIndicator2 != null) {
                        i2 = R.id.shadowMask;
                        ShapeableImageView shapeableImageView4 = (ShapeableImageView) ViewBinder2.findChildViewById(R.id.shadowMask, viewInflate);
                        if (shapeableImageView4 != null) {
                            i2 = R.id.stack1;
                            ShapeableImageView shapeableImageView5 = (ShapeableImageView) ViewBinder2.findChildViewById(R.id.stack1, viewInflate);
                            if (shapeableImageView5 != null) {
                                i2 = R.id.stack2;
                                ShapeableImageView shapeableImageView6 = (ShapeableImageView) ViewBinder2.findChildViewById(R.id.stack2, viewInflate);
                                if (shapeableImageView6 != null) {
                                    // This matches the ConstraintLayout constructor, so titleView
                                    // holds generationSubtitleTv, groupView generationTv,
                                    // imageView the image, progressView the loading indicator,
                                    // cardView the shadow mask, and extraView and stackView the
                                    // two stack images.
                                    return new ProcessingItemBinding(constraintLayout, textView3, textView4, shapeableImageView3,
                                            circularProgressIndicator2, shapeableImageView4, shapeableImageView5, shapeableImageView6);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        BindingFailures.raise("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
        return null;
    }

    /**
     * Button-row mapping: the card goes in imageView, the two buttons in rootView and groupView,
     * and the four text views in titleView, progressView, cardView and extraView.
     */
    public ProcessingItemBinding(MaterialCardView imageView, MaterialButton rootView, MaterialButton groupView,
            LinearLayout stackView, TextView titleView, TextView progressView, TextView cardView, TextView extraView) {
        this.imageView = imageView;
        this.rootView = rootView;
        this.groupView = groupView;
        this.stackView = stackView;
        this.titleView = titleView;
        this.progressView = progressView;
        this.cardView = cardView;
        this.extraView = extraView;
    }

    /**
     * Screen mapping with two nested bindings, the header in groupView and the overlay in
     * extraView; imageView holds an inner ConstraintLayout, not an image.
     */
    public ProcessingItemBinding(ConstraintLayout rootView, HeaderBinding groupView, TextView titleView,
            ConstraintLayout imageView, ShapeableImageView progressView, ImageView cardView, OverlayBinding extraView,
            ShapeableImageView stackView) {
        this.rootView = rootView;
        this.groupView = groupView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.progressView = progressView;
        this.cardView = cardView;
        this.extraView = extraView;
        this.stackView = stackView;
    }

    /**
     * Each argument goes to the slot of the same name; inflate uses this constructor.
     */
    public ProcessingItemBinding(ConstraintLayout rootView, TextView titleView, TextView groupView,
            ShapeableImageView imageView, CircularProgressIndicator progressView, ShapeableImageView cardView,
            ShapeableImageView extraView, ShapeableImageView stackView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.groupView = groupView;
        this.imageView = imageView;
        this.progressView = progressView;
        this.cardView = cardView;
        this.extraView = extraView;
        this.stackView = stackView;
    }

    /**
     * The first LinearLayout is accepted but not stored; rootView gets a MaterialButton, extraView
     * the ViewPager2, and cardView its PageIndicatorView.
     */
    public ProcessingItemBinding(LinearLayout layout, MaterialButton rootView, View progressView,
            PageIndicatorView cardView, ViewPager2 extraView, LinearLayout stackView, MaterialButton groupView,
            TextView titleView, MaterialButton imageView) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.cardView = cardView;
        this.extraView = extraView;
        this.stackView = stackView;
        this.groupView = groupView;
        this.titleView = titleView;
        this.imageView = imageView;
    }

    /**
     * The ConstraintLayout is not stored; rootView holds a MaterialButton, imageView the
     * RecyclerView and cardView the EditText.
     */
    public ProcessingItemBinding(View progressView, EditText cardView, ImageView groupView, LinearLayout stackView,
            TextView titleView, TextView extraView, ConstraintLayout layout, RecyclerView imageView,
            MaterialButton rootView) {
        this.rootView = rootView;
        this.groupView = groupView;
        this.titleView = titleView;
        this.stackView = stackView;
        this.progressView = progressView;
        this.imageView = imageView;
        this.cardView = cardView;
        this.extraView = extraView;
    }

    /**
     * Here groupView holds the ConstraintLayout, rootView a MaterialButton, titleView the
     * ChipGroup, cardView the ProgressBar and extraView the text input.
     */
    public ProcessingItemBinding(ConstraintLayout groupView, RecyclerView imageView, ProgressBar cardView,
            TextInputEditText extraView, View progressView, MaterialButton rootView, FrameLayout stackView,
            ChipGroup titleView) {
        this.groupView = groupView;
        this.imageView = imageView;
        this.cardView = cardView;
        this.extraView = extraView;
        this.progressView = progressView;
        this.rootView = rootView;
        this.stackView = stackView;
        this.titleView = titleView;
    }
}
