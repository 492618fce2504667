/*
 * Holds the view references of two different layouts in one binding class. Each constructor
 * assigns all nineteen fields, but from different view types, so each field's declared type is a
 * supertype of what both constructors pass. Nothing in the object records which constructor built
 * it, so callers must know the source before casting a field to a concrete view. In the first
 * constructor, parameter order differs from field order, so arguments must be matched by position,
 * not by the field list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView;
import com.daltarel.freepik.features.voices.presentation.ui.view.WaveformView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;

public final class LayoutBindings implements LayoutBinding {
    public final ConstraintLayout root;
    /**
     * leadingView and accentView are typed View because the first constructor passes TextViews and
     * the second passes an ImageView and a ShimmerFrameLayout.
     */
    public final View leadingView;
    public final TextView titleText;
    public final View accentView;
    public final TextView subtitleText;
    public final MaterialCardView cardView;
    public final View overlayView;
    public final View trailingView;
    /**
     * ImageView covers both the ImageButton from the first constructor and the plain ImageView
     * from the second.
     */
    public final ImageView iconView;
    public final View primaryActionView;
    public final View secondaryActionView;
    public final View detailView;
    /**
     * Typed View because the first constructor passes a ContentLoadingProgressBar and the second
     * passes any View.
     */
    public final View progressView;
    public final LinearLayout contentLayout;
    public final View rangeView;
    /**
     * Typed ViewGroup because listContainer is a RecyclerView or a LinearLayout, and chipContainer
     * is a ChipGroup or a MaterialToolbar.
     */
    public final ViewGroup listContainer;
    public final ShapeableImageView thumbnailImage;
    public final ViewGroup chipContainer;
    /**
     * auxiliary is a WaveformView from the first constructor and an included layout's binding from the
     * second, so it is typed Object.
     */
    public final Object auxiliary;

    public LayoutBindings(ConstraintLayout root, LinearLayout contentLayout, MaterialCardView cardView, TextView titleText,
            ImageButton iconView, ShapeableImageView thumbnailImage, ContentLoadingProgressBar progressView,
            ImageButton primaryActionView, Slider rangeView, RecyclerView listContainer, TextView leadingView,
            ImageButton secondaryActionView, TextView accentView, ChipGroup chipContainer, TextView subtitleText,
            TextView overlayView, ShapeableImageView detailView, TextView trailingView, WaveformView auxiliary) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.thumbnailImage = thumbnailImage;
        this.progressView = progressView;
        this.primaryActionView = primaryActionView;
        this.rangeView = rangeView;
        this.listContainer = listContainer;
        this.leadingView = leadingView;
        this.secondaryActionView = secondaryActionView;
        this.accentView = accentView;
        this.chipContainer = chipContainer;
        this.subtitleText = subtitleText;
        this.overlayView = overlayView;
        this.detailView = detailView;
        this.trailingView = trailingView;
        this.auxiliary = auxiliary;
    }

    /**
     * This layout fills several fields with other kinds of views: subtitleText is a
     * MaterialButton, primaryActionView and secondaryActionView are ProgressBars, and detailView
     * is an EditText.
     */
    public LayoutBindings(ConstraintLayout root, ImageView leadingView, TextView titleText, ShimmerFrameLayout accentView,
            MaterialButton subtitleText, MaterialCardView cardView, TopBorderGlowView overlayView, ImageView trailingView,
            ImageView iconView, ProgressBar primaryActionView, ProgressBar secondaryActionView, EditText detailView,
            View progressView, LinearLayout contentLayout, HorizontalScrollView rangeView, LinearLayout listContainer,
            ShapeableImageView thumbnailImage, MaterialToolbar chipContainer, androidx.viewbinding.ViewBinding auxiliary) {
        this.root = root;
        this.leadingView = leadingView;
        this.titleText = titleText;
        this.accentView = accentView;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.overlayView = overlayView;
        this.trailingView = trailingView;
        this.iconView = iconView;
        this.primaryActionView = primaryActionView;
        this.secondaryActionView = secondaryActionView;
        this.detailView = detailView;
        this.progressView = progressView;
        this.contentLayout = contentLayout;
        this.rangeView = rangeView;
        this.listContainer = listContainer;
        this.thumbnailImage = thumbnailImage;
        this.chipContainer = chipContainer;
        this.auxiliary = auxiliary;
    }
}
