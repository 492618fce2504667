/*
 * Holds the views of two different detail-screen layouts in one set of fields. Each constructor
 * fills the fields from its own layout, so a field name does not fix the widget behind it:
 * headerCard is a MaterialCardView in the first and a MaterialTextView in the second, editField an
 * EditText or a RecyclerView, toolbar a MaterialToolbar or a MaterialTextView. Code reading a
 * field must know which constructor built the binding before casting it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.features.mycreations.presentation.ui.customview.BeforeAfterCompareView;
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.TapToExpandCardLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class DetailScreenBinding implements ViewBinding2 {
    public final CoordinatorLayout rootView;
    public final ShapeableImageView thumbnail;
    public final View headerCard;
    /**
     * A MaterialCardView in the first layout and a ShapeableImageView in the second.
     */
    public final View imageCard;
    public final ImageView icon;
    /**
     * Typed FrameLayout, so both a MaterialCardView and the BeforeAfterCompareView fit, which
     * requires BeforeAfterCompareView to extend FrameLayout.
     */
    public final FrameLayout compareContainer;
    public final View contentView;
    /**
     * Holds a LinearLayout in the first layout and a TapToExpandCardLayout in the second, which
     * therefore must extend LinearLayout.
     */
    public final LinearLayout infoLayout;
    public final MaterialButton actionButton;
    public final View divider;
    public final TextView titleText;
    /**
     * Typed Object because it holds either a LinearLayout or an IncludedLayoutBinding; callers
     * must know which before casting.
     */
    public final Object extra;
    public final View badgeView;
    public final FrameLayout overlayContainer;
    public final View secondaryAction;
    public final View tertiaryAction;
    public final RecyclerView recyclerView;
    public final ViewGroup container;
    public final TextView subtitleText;
    public final View editField;
    public final TextView timeText;
    public final View toolbar;
    public final TextView footerText;

    /**
     * First layout: actionButton, badgeView, secondaryAction and tertiaryAction all hold
     * MaterialButtons, and divider holds a LinearLayout.
     */
    public DetailScreenBinding(CoordinatorLayout coordinatorLayout, MaterialCardView materialCardView, TextView textView, LinearLayout linearLayout, TextView textView2, LinearLayout linearLayout2, MaterialButton materialButton, MaterialButton materialButton2, TextView textView3, MaterialCardView materialCardView2, TextView textView4, LinearLayout linearLayout3, FrameLayout frameLayout, MaterialCardView materialCardView3, TextView textView5, FrameLayout frameLayout2, EditText editText, ShapeableImageView shapeableImageView, ImageView imageView, RecyclerView recyclerView, MaterialToolbar materialToolbar, MaterialButton materialButton3, MaterialButton materialButton4) {
        this.rootView = coordinatorLayout;
        this.headerCard = materialCardView;
        this.titleText = textView;
        this.infoLayout = linearLayout;
        this.subtitleText = textView2;
        this.divider = linearLayout2;
        this.actionButton = materialButton;
        this.badgeView = materialButton2;
        this.timeText = textView3;
        this.imageCard = materialCardView2;
        this.footerText = textView4;
        this.extra = linearLayout3;
        this.overlayContainer = frameLayout;
        this.compareContainer = materialCardView3;
        this.contentView = textView5;
        this.container = frameLayout2;
        this.editField = editText;
        this.thumbnail = shapeableImageView;
        this.icon = imageView;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
        this.secondaryAction = materialButton3;
        this.tertiaryAction = materialButton4;
    }

    /**
     * Second layout: extra holds a nested IncludedLayoutBinding rather than a view,
     * secondaryAction an ImageView, tertiaryAction a CircularProgressIndicator, and contentView
     * and container are both ConstraintLayouts.
     */
    public DetailScreenBinding(CoordinatorLayout coordinatorLayout, ShapeableImageView shapeableImageView, MaterialTextView materialTextView, ShapeableImageView shapeableImageView2, ImageView imageView, BeforeAfterCompareView beforeAfterCompareView, ConstraintLayout constraintLayout, TapToExpandCardLayout tapToExpandCardLayout, MaterialButton materialButton, View view, TextView textView, IncludedLayoutBinding viewBinding, ShapeableImageView shapeableImageView3, FrameLayout frameLayout, ImageView imageView2, CircularProgressIndicator circularProgressIndicator, RecyclerView recyclerView, ConstraintLayout constraintLayout2, TextView textView2, RecyclerView recyclerView2, TextView textView3, MaterialTextView materialTextView2, TextView textView4) {
        this.rootView = coordinatorLayout;
        this.thumbnail = shapeableImageView;
        this.headerCard = materialTextView;
        this.imageCard = shapeableImageView2;
        this.icon = imageView;
        this.compareContainer = beforeAfterCompareView;
        this.contentView = constraintLayout;
        this.infoLayout = tapToExpandCardLayout;
        this.actionButton = materialButton;
        this.divider = view;
        this.titleText = textView;
        this.extra = viewBinding;
        this.badgeView = shapeableImageView3;
        this.overlayContainer = frameLayout;
        this.secondaryAction = imageView2;
        this.tertiaryAction = circularProgressIndicator;
        this.recyclerView = recyclerView;
        this.container = constraintLayout2;
        this.subtitleText = textView2;
        // This layout's second RecyclerView goes into editField, not recyclerView.
        this.editField = recyclerView2;
        this.timeText = textView3;
        this.toolbar = materialTextView2;
        this.footerText = textView4;
    }
}
