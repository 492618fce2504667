package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/**
 * View binding of layout/activity_basic_login.xml. The host activity looks its views up itself and
 * builds the binding through the public constructor.
 */
public final class ActivityBasicLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView loginChangeToSignInTv;

    @NonNull
    public final ToolbarContainerBinding toolbarContainer;

    public ActivityBasicLoginBinding(@NonNull ConstraintLayout root, @NonNull TextView loginChangeToSignInTv, @NonNull ToolbarContainerBinding toolbarContainer) {
        this.root = root;
        this.loginChangeToSignInTv = loginChangeToSignInTv;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityBasicLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBasicLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_basic_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBasicLoginBinding bind(@NonNull View rootView) {
        int id = R.id.fragmentContainer;
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            id = R.id.loginChangeToSingInTv;
            TextView loginChangeToSignInTv = ViewBindings.findChildViewById(rootView, id);
            if (loginChangeToSignInTv != null) {
                id = R.id.toolbarContainer;
                View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
                if (toolbarContainer != null) {
                    return new ActivityBasicLoginBinding((ConstraintLayout) rootView, loginChangeToSignInTv, ToolbarContainerBinding.bind(toolbarContainer));
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
