package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of res/layout/error_container.xml. */
public final class ErrorContainerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView errorIconIv;
    public final TextView errorMessageTv;
    public final TextView errorTitleTv;

    public ErrorContainerBinding(ConstraintLayout root, ImageView errorIconIv, TextView errorMessageTv, TextView errorTitleTv) {
        this.root = root;
        this.errorIconIv = errorIconIv;
        this.errorMessageTv = errorMessageTv;
        this.errorTitleTv = errorTitleTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ErrorContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ErrorContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error_container, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ErrorContainerBinding bind(View rootView) {
        int id = R.id.errorIconIv;
        ImageView errorIconIv = ViewBindings.findChildViewById(rootView, id);
        if (errorIconIv != null) {
            id = R.id.errorMessageTv;
            TextView errorMessageTv = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageTv != null) {
                id = R.id.errorTitleTv;
                TextView errorTitleTv = ViewBindings.findChildViewById(rootView, id);
                if (errorTitleTv != null) {
                    return new ErrorContainerBinding((ConstraintLayout) rootView, errorIconIv, errorMessageTv, errorTitleTv);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
