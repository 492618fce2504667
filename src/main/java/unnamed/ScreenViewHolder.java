/*
 * Holds the views of one screen layout as typed fields. Two constructors fill the same 19 fields
 * from two different view sets, and many fields get a different widget type in each. Fields are
 * therefore typed View, ViewGroup or Object, wide enough for both. Code that reads a field must
 * know which constructor built the holder before it casts to a narrower type.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ScreenViewHolder implements ViewBinding2 {
   /**
    * Object because it holds an IncludedLayoutBinding in the first constructor and a
    * CircularProgressIndicator in the second.
    */
   public final Object extraBinding;
   /**
    * A ProgressBar in the first constructor and an ImageView in the second; secondProgress is the
    * same.
    */
   public final View firstProgress;
   public final View secondProgress;
   /**
    * A TopBorderGlowView in the first constructor and a plain ImageView in the second.
    */
   public final View glowView;
   public final ImageView iconImage;
   public final ImageView primaryImage;
   public final ImageView secondaryImage;
   public final TextView titleText;
   /**
    * An EditText in the first constructor and a ShapeableImageView in the second, so text calls
    * are valid only for the first.
    */
   public final View inputField;
   /**
    * A MaterialCardView in the first constructor and a ConstraintLayout in the second.
    */
   public final ViewGroup contentContainer;
   public final MaterialButton actionButton;
   /**
    * A LinearLayout in the first constructor and a ShapeableImageView in the second.
    */
   public final View chipContainer;
   /**
    * A HorizontalScrollView in the first constructor and a MaterialTextView in the second.
    */
   public final View chipScroll;
   public final View separatorView;
   public final ShapeableImageView avatarImage;
   /**
    * A ShimmerFrameLayout in the first constructor and a ConstraintLayout in the second.
    */
   public final ViewGroup shimmerContainer;
   /**
    * A LinearLayout in the first constructor and a TextView in the second; toolbar is likewise a
    * MaterialToolbar or a TextView.
    */
   public final View footerContainer;
   public final View toolbar;
   public final ConstraintLayout rootLayout;

   /**
    * Sets each field from the parameter of the same name, with the concrete widget types of the
    * first layout.
    */
   public ScreenViewHolder(
      ConstraintLayout rootLayout,
      ImageView iconImage,
      TextView titleText,
      ShimmerFrameLayout shimmerContainer,
      MaterialButton actionButton,
      MaterialCardView contentContainer,
      TopBorderGlowView glowView,
      ImageView primaryImage,
      ImageView secondaryImage,
      ProgressBar firstProgress,
      ProgressBar secondProgress,
      EditText inputField,
      View separatorView,
      LinearLayout chipContainer,
      HorizontalScrollView chipScroll,
      LinearLayout footerContainer,
      ShapeableImageView avatarImage,
      MaterialToolbar toolbar,
      IncludedLayoutBinding extraBinding
   ) {
      this.rootLayout = rootLayout;
      this.iconImage = iconImage;
      this.titleText = titleText;
      this.shimmerContainer = shimmerContainer;
      this.actionButton = actionButton;
      this.contentContainer = contentContainer;
      this.glowView = glowView;
      this.primaryImage = primaryImage;
      this.secondaryImage = secondaryImage;
      this.firstProgress = firstProgress;
      this.secondProgress = secondProgress;
      this.inputField = inputField;
      this.separatorView = separatorView;
      this.chipContainer = chipContainer;
      this.chipScroll = chipScroll;
      this.footerContainer = footerContainer;
      this.avatarImage = avatarImage;
      this.toolbar = toolbar;
      this.extraBinding = extraBinding;
   }

   /**
    * The parameter order differs from the first constructor, and arguments are matched only by
    * position, so callers must follow this list exactly; separatorView can be any View.
    */
   public ScreenViewHolder(
      ConstraintLayout rootLayout,
      ImageView iconImage,
      ShapeableImageView avatarImage,
      ImageView primaryImage,
      View separatorView,
      ImageView secondaryImage,
      MaterialTextView chipScroll,
      ImageView glowView,
      TextView titleText,
      ShapeableImageView inputField,
      CircularProgressIndicator extraBinding,
      ConstraintLayout shimmerContainer,
      ImageView firstProgress,
      TextView footerContainer,
      ImageView secondProgress,
      MaterialButton actionButton,
      ShapeableImageView chipContainer,
      TextView toolbar,
      ConstraintLayout contentContainer
   ) {
      this.rootLayout = rootLayout;
      this.iconImage = iconImage;
      this.avatarImage = avatarImage;
      this.primaryImage = primaryImage;
      this.separatorView = separatorView;
      this.secondaryImage = secondaryImage;
      this.chipScroll = chipScroll;
      this.glowView = glowView;
      this.titleText = titleText;
      this.inputField = inputField;
      this.extraBinding = extraBinding;
      this.shimmerContainer = shimmerContainer;
      this.firstProgress = firstProgress;
      this.footerContainer = footerContainer;
      this.secondProgress = secondProgress;
      this.actionButton = actionButton;
      this.chipContainer = chipContainer;
      this.toolbar = toolbar;
      this.contentContainer = contentContainer;
   }
}
