/*
 * Holds the views of three different card layouts in one set of fields, each constructor filling
 * them from its own layout. Fields are typed as broadly as the widest case needs, so one field can
 * hold different widgets: root is a ConstraintLayout in two constructors and a MaterialCardView in
 * the other, and badge may be a RecyclerView, a plain View or a ShapeableImageView. Code reading a
 * field must know which constructor built the binding before casting it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class CreationCardBinding implements ViewBinding2 {
    public final ViewGroup root;
    public final View thumbnail;
    public final View overlay;
    public final View badge;
    public final TextView title;
    public final View subtitle;
    public final ImageView icon;

    // The outer coordinator layout is not kept; the constraint layout serves as root
    public CreationCardBinding(CoordinatorLayout coordinatorLayout, View progressBar2, TextView textView, LinearLayout linearLayout, ConstraintLayout constraintLayout, RecyclerView recyclerView, CoordinatorLayout coordinatorLayout2, ImageView imageView) {
        // In this layout thumbnail holds the View passed as progressBar2 and subtitle a nested
        // CoordinatorLayout, so neither can be assumed to be an image or text widget.
        this.thumbnail = progressBar2;
        this.title = textView;
        this.overlay = linearLayout;
        this.root = constraintLayout;
        this.badge = recyclerView;
        this.subtitle = coordinatorLayout2;
        this.icon = imageView;
    }

    /**
     * Here overlay is a second MaterialCardView and badge an arbitrary View.
     */
    public CreationCardBinding(MaterialCardView materialCardView, ShapeableImageView shapeableImageView, MaterialCardView materialCardView2, ImageView imageView, TextView textView, TextView textView2, View view) {
        this.root = materialCardView;
        this.thumbnail = shapeableImageView;
        this.overlay = materialCardView2;
        this.icon = imageView;
        this.title = textView;
        this.subtitle = textView2;
        this.badge = view;
    }

    public CreationCardBinding(ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, ShapeableImageView shapeableImageView2, ShapeableImageView shapeableImageView3, TextView textView, TextView textView2, ImageView imageView) {
        this.root = constraintLayout;
        this.thumbnail = shapeableImageView;
        this.overlay = shapeableImageView2;
        this.badge = shapeableImageView3;
        this.title = textView;
        this.subtitle = textView2;
        this.icon = imageView;
    }
}
