package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The settings screen's views (layout activity_settings), as the screen binds them itself.
 */
public final class ActivityContextHolder implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final SwitchMaterial contentSwitch;

    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    public ActivityContextHolder(@NonNull CoordinatorLayout rootView, @NonNull SwitchMaterial contentSwitch,
            @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.contentSwitch = contentSwitch;
        this.toggleGroup = toggleGroup;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
