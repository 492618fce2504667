/*
 * Keeps the views of one inflated item layout in eight fixed slots, with five constructors for
 * five different layouts. The slots are typed as View, ViewGroup or Object so each constructor can
 * put a different widget type in the same slot, and slot names do not keep one role across
 * constructors. Callers must cast a slot to the widget type stored by the constructor they used.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class ViewHolderBinding implements ViewBinding2 {
    public final TextView label;
    public final ViewGroup root;
    public final View icon;
    public final View content;
    public final View container;
    public final View image;
    /**
     * Object rather than View because one constructor stores a SectionState here.
     */
    public final Object extra;
    public final View footer;

    /**
     * icon stays a plain View here, while image and extra receive image views.
     */
    public ViewHolderBinding(ConstraintLayout root, TextView label, View icon, View content, View container, ImageView image,
                             ImageView extra, View footer) {
        this.root = root;
        this.label = label;
        this.icon = icon;
        this.content = content;
        this.container = container;
        this.image = image;
        this.extra = extra;
        this.footer = footer;
    }

    /**
     * Here icon holds a text view, content a shapeable image, footer a shimmer layout and extra a
     * constraint layout.
     */
    public ViewHolderBinding(ConstraintLayout root, MaterialTextView icon, ShapeableImageView content, ShimmerFrameLayout footer, FrameLayout container,
                             ImageView image, TextView label, ConstraintLayout extra) {
        this.root = root;
        this.icon = icon;
        this.content = content;
        this.footer = footer;
        this.container = container;
        this.image = image;
        this.label = label;
        this.extra = extra;
    }

    /**
     * root is the RecyclerView argument, not the outer LinearLayout; image and extra hold buttons.
     */
    public ViewHolderBinding(LinearLayout layout, TextView label, RecyclerView root, ImageButton icon, TextInputEditText content, LinearLayout container,
                             MaterialButton image, MaterialButton extra, ShimmerFrameLayout footer) {
        this.label = label;
        this.root = root;
        this.icon = icon;
        this.content = content;
        this.container = container;
        this.image = image;
        this.extra = extra;
        this.footer = footer;
    }

    /**
     * Three material buttons go into image, extra and content, and container holds a text view.
     */
    public ViewHolderBinding(ConstraintLayout root, TextView label, ImageView icon, MaterialButton image, MaterialButton extra, MaterialButton content,
                             TextView container, ImageView footer) {
        this.root = root;
        this.label = label;
        this.icon = icon;
        this.image = image;
        this.extra = extra;
        this.content = content;
        this.container = container;
        this.footer = footer;
    }

    /**
     * root again takes the RecyclerView, footer a text view, and extra the SectionState.
     */
    public ViewHolderBinding(ConstraintLayout layout, ImageView icon, View content, TextView label, RecyclerView root, MaterialButton image, SectionState extra,
                             LinearLayout container, TextView footer) {
        this.icon = icon;
        this.content = content;
        this.label = label;
        this.root = root;
        this.image = image;
        this.extra = extra;
        this.container = container;
        this.footer = footer;
    }
}
