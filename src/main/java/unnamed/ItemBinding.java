/*
 * Holds the views of an item layout. Fields use broad types such as View, ViewGroup, ImageView and
 * TextView, so two differently built layouts can fill the same binding. Each constructor only
 * assigns its arguments. In the slots where the first constructor takes an edit text, a linear
 * layout and text views, the second takes constraint layouts, a progress indicator and a recycler
 * view. A caller that needs a type-specific method must cast the field back to the type its
 * constructor received.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class ItemBinding implements ViewBinding2 {
    public final ConstraintLayout rootView;

    /**
     * A TextView from the first constructor, a CircularProgressIndicator from the second.
     */
    public final View footerView;

    /**
     * Any View in the first constructor, a ConstraintLayout in the second.
     */
    public final View headerView;

    /**
     * A ShapeableImageView in the first constructor, a plain ImageView in the second.
     */
    public final ImageView iconView;

    public final ShapeableImageView imageFirst;

    /**
     * A ShapeableImageView in the first constructor, a MaterialTextView in the second.
     */
    public final View imageOverlay;

    public final ShapeableImageView imageSecond;

    public final ShapeableImageView imageThird;

    /**
     * A TextInputEditText in the first constructor, a ConstraintLayout in the second.
     */
    public final View inputView;

    /**
     * A LinearLayout in the first constructor, a ConstraintLayout in the second.
     */
    public final ViewGroup listContainer;

    public final MaterialButton actionButton;

    /**
     * A TextView in the first constructor, a RecyclerView in the second.
     */
    public final View separatorView;

    public final TextView subtitleText;

    public final TextView titleText;

    public final ConstraintLayout contentLayout;

    /**
     * Several parameters share a type, such as the two TextViews and the four ShapeableImageViews,
     * so passing them in the wrong order compiles and silently binds the wrong views.
     */
    public ItemBinding(ConstraintLayout rootView, View headerView, TextInputEditText inputView,
            LinearLayout listContainer, TextView titleText, TextView subtitleText,
            ShapeableImageView imageFirst, ShapeableImageView imageSecond,
            ShapeableImageView imageThird, ShapeableImageView imageOverlay, ShapeableImageView iconView,
            ConstraintLayout contentLayout, MaterialButton actionButton, TextView footerView,
            TextView separatorView) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.inputView = inputView;
        this.listContainer = listContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageOverlay = imageOverlay;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.footerView = footerView;
        this.separatorView = separatorView;
    }

    /**
     * The parameter order differs from the other constructor, so arguments cannot be copied
     * between the two calls. Same-typed ShapeableImageView and ConstraintLayout slots swap without
     * a compile error.
     */
    public ItemBinding(ConstraintLayout rootView, ShapeableImageView imageFirst,
            ConstraintLayout contentLayout, ShapeableImageView imageSecond, MaterialTextView imageOverlay,
            ImageView iconView, ConstraintLayout headerView, TextView titleText,
            ShapeableImageView imageThird, CircularProgressIndicator footerView,
            RecyclerView separatorView, ConstraintLayout inputView, ConstraintLayout listContainer,
            MaterialButton actionButton, TextView subtitleText) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.contentLayout = contentLayout;
        this.imageSecond = imageSecond;
        this.imageOverlay = imageOverlay;
        this.iconView = iconView;
        this.headerView = headerView;
        this.titleText = titleText;
        this.imageThird = imageThird;
        this.footerView = footerView;
        this.separatorView = separatorView;
        this.inputView = inputView;
        this.listContainer = listContainer;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }
}
