/*
 * Holds a screen's coordinator root, button, progress bar, recycler view and a plain view, all set
 * once at construction.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ScreenBinding implements ViewBinding2 {

    public final MaterialButton button;

    public final RecyclerView recyclerView;

    public final View view;

    public final ProgressBar progressBar;

    public final CoordinatorLayout rootView;

    /**
     * The parameters come in a different order from the field declarations (view before button,
     * progress bar before recycler view), so positional callers must follow this signature.
     */
    public ScreenBinding(CoordinatorLayout rootView, View view, MaterialButton button, ProgressBar progressBar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.view = view;
        this.button = button;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
