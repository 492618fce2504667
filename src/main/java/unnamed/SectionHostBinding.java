/*
 * Binds the section host layout. inflate builds the view tree without a parent, checks that the
 * toolbar child exists, and wraps the root coordinator layout and the toolbar in a binding.
 * getRoot returns that root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.daltarel.freepik.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class SectionHostBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final MaterialToolbar toolbar;
    public final CoordinatorLayout rootView;

    public SectionHostBinding(CoordinatorLayout rootView, CoordinatorLayout coordinatorLayout, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static SectionHostBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent and is not attached, so the caller must add getRoot
        // to a container itself.
        View inflate = inflater.inflate(R.layout.activity_section_host, null, false);

        // The layout's root view is the coordinator itself, so the same view is passed as both
        // rootView and coordinatorLayout.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;

        int id = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
        if (toolbar != null) {
            return new SectionHostBinding(coordinatorLayout, coordinatorLayout, toolbar);
        } else {
            // A missing toolbar fails at once, with the resource name of the toolbar id in the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.toolbar)));
        }
    }
}
