/*
 * Inflates the layout for one character-training list item and checks that all five required child
 * views exist. It keeps only the root, the background image and the title. If any required child
 * is missing, it throws with that child's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class LoraCharacterTrainingItemBinding implements ViewBinding {
    public final ShapeableImageView backgroundImage;
    public final ConstraintLayout rootView;
    public final TextView title;

    public LoraCharacterTrainingItemBinding(ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, TextView textView) {
        this.rootView = constraintLayout;
        this.backgroundImage = shapeableImageView;
        this.title = textView;
    }

    /**
     * The view is inflated without attaching it to the parent, so the caller decides when it is
     * added.
     */
    public static LoraCharacterTrainingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_lora_character_training, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // i always holds the ID being checked, so the error message names the first child that is
        // missing.
        int i = R.id.loadingView;
        // The loading view, card and status text are checked for presence only; they are not kept
        // as fields.
        if (((ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.loadingView)) != null) {
            i = R.id.materialCard;
            if (((MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.materialCard)) != null) {
                i = R.id.resourceImageBgIv;
                ShapeableImageView shapeableImageView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.resourceImageBgIv);
                if (shapeableImageView != null) {
                    i = R.id.titleTv;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.titleTv);
                    if (textView != null) {
                        i = R.id.trainingStatusTv;
                        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.trainingStatusTv)) != null) {
                            return new LoraCharacterTrainingItemBinding(constraintLayout, shapeableImageView, textView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null, and it throws using the recorded ID; the null
        // return is never reached through a normal call.
        WindowInsetsHandler.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
