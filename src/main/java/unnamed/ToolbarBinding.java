/*
 * Binds a toolbar layout: bind finds the toolbar and then the title inside the given root by id,
 * and wraps the root and both views. Either child missing ends in an exception naming its id. The
 * private constructor makes bind the only way to get an instance.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltarel.freepik.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The screen toolbar: its wrapper, the toolbar and the title shown in it.
 */
public final class ToolbarBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView title;

    private ToolbarBinding(@NonNull View rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView title) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // id always holds the id last looked up, so the error names the first missing child; a
        // present toolbar with no title reports the title's id.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                return new ToolbarBinding(rootView, toolbar, title);
            }
        }
        // getResourceName turns that id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
