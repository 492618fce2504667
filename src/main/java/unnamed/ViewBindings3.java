/*
 * Holds the views of a layout whose root is a ConstraintLayout, under field names shared by both
 * constructors. Each field is typed as the common supertype of the views that may fill it, so code
 * reading a field must cast to the concrete class of the layout it inflated. previewHolder is an
 * Object because one constructor passes a PreviewView and the other passes a ViewBindings.
 */
package unnamed;


import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

// Shared by two layouts; each constructor fills the fields with the views of its layout
public final class ViewBindings3 implements LayoutBinding {

    public final ConstraintLayout root;

    /**
     * An ImageButton from the first constructor or a MaterialButton from the second.
     */
    public final View actionButton;

    /**
     * A FrameLayout in the first layout and an ImageView in the second.
     */
    public final View frame;

    /**
     * An ImageButton in the first layout or a MaterialCardView in the second.
     */
    public final View closeButton;

    /**
     * An ImageButton in the first layout or a TopBorderGlowView in the second.
     */
    public final View shareButton;

    public final View headerView;

    /**
     * ImageButton extends ImageView, so the views from both constructors fit this type.
     */
    public final ImageView previewImage;

    /**
     * A plain View in the first layout or a ProgressBar in the second.
     */
    public final View progressView;

    public final LinearLayout promptContainer;

    public final TextView promptText;

    public final Object previewHolder;

    public final LinearLayout optionsContainer;

    public final TextView optionsText;

    /**
     * A plain View in the first layout or an EditText in the second.
     */
    public final View inputView;

    public final View footerContainer;
    /**
     * A TextView in the first layout or a ShapeableImageView in the second.
     */
    public final View footerIcon;
    /**
     * A TextView in the first layout and a MaterialToolbar in the second.
     */
    public final View toolbar;

    public ViewBindings3(
        ConstraintLayout root,
        ImageButton actionButton,
        FrameLayout frame,
        ImageButton closeButton,
        ImageButton shareButton,
        View headerView,
        ImageButton previewImage,
        View progressView,
        LinearLayout promptContainer,
        TextView promptText,
        PreviewView previewHolder,
        LinearLayout optionsContainer,
        TextView optionsText,
        View inputView,
        View footerContainer,
        TextView footerIcon,
        TextView toolbar
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.frame = frame;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.headerView = headerView;
        this.previewImage = previewImage;
        this.progressView = progressView;
        this.promptContainer = promptContainer;
        this.promptText = promptText;
        this.previewHolder = previewHolder;
        this.optionsContainer = optionsContainer;
        this.optionsText = optionsText;
        this.inputView = inputView;
        this.footerContainer = footerContainer;
        this.footerIcon = footerIcon;
        this.toolbar = toolbar;
    }

    /**
     * The parameters come in a different order from the first constructor's. Positional arguments
     * must follow this list, not the field order.
     */
    public ViewBindings3(
        ConstraintLayout root,
        MaterialButton actionButton,
        MaterialCardView closeButton,
        TopBorderGlowView shareButton,
        ImageView previewImage,
        LinearLayout promptContainer,
        TextView promptText,
        ImageView frame,
        ProgressBar progressView,
        LinearLayout optionsContainer,
        TextView optionsText,
        EditText inputView,
        View headerView,
        LinearLayout footerContainer,
        ShapeableImageView footerIcon,
        MaterialToolbar toolbar,
        ViewBindings previewHolder
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.previewImage = previewImage;
        this.promptContainer = promptContainer;
        this.promptText = promptText;
        this.frame = frame;
        this.progressView = progressView;
        this.optionsContainer = optionsContainer;
        this.optionsText = optionsText;
        this.inputView = inputView;
        this.headerView = headerView;
        this.footerContainer = footerContainer;
        this.footerIcon = footerIcon;
        this.toolbar = toolbar;
        this.previewHolder = previewHolder;
    }
}
