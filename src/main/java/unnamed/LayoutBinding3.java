/*
 * View binding for a layout rooted at a ConstraintLayout, exposing its child views as final fields
 * that are set once in a constructor and read directly afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of one layout. Both constructors fill the same fields and keep the root view.
 */
public final class LayoutBinding3 implements ViewBinding
{
    public final MaterialButton actionButton;
    public final LinearLayout container;
    public final View divider;
    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final EditText searchInput;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * The view that getRoot returns.
     */
    public final ConstraintLayout root;

    /**
     * Takes the subtitle fifth, right after the title; because both are TextView, the compiler
     * cannot catch the two passed in swapped order.
     */
    public LayoutBinding3(final ConstraintLayout rootView, final MaterialButton actionButton, final ImageView iconView, final TextView titleView, final TextView subtitleView, final LinearLayout container, final View divider, final RecyclerView recyclerView, final EditText searchInput) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
    }
    
    /**
     * Overloads the other constructor with the subtitle moved to the end; the two differ only in
     * parameter order, so a call picks one by the order of its argument types.
     */
    public LayoutBinding3(final ConstraintLayout rootView, final MaterialButton actionButton, final ImageView iconView, final TextView titleView, final LinearLayout container, final View divider, final RecyclerView recyclerView, final EditText searchInput, final TextView subtitleView) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.container = container;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.subtitleView = subtitleView;
    }

    /**
     * Returns the root passed to the constructor, as ViewBinding requires of every binding.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
