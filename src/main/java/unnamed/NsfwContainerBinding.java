package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of res/layout/nsfw_container.xml; callers read only the root. */
public final class NsfwContainerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public NsfwContainerBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static NsfwContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nsfw_container, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static NsfwContainerBinding bind(View rootView) {
        if (ViewBindings.findChildViewById(rootView, R.id.nsfwIv) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.nsfwIv)));
        }
        return new NsfwContainerBinding((ConstraintLayout) rootView);
    }
}
