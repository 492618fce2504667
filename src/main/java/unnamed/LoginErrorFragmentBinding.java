package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/login_error_fragment.xml (an icon, a title and the error message). */
public final class LoginErrorFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView loginErrorIv;

    @NonNull
    public final TextView loginErrorMessageTv;

    @NonNull
    public final TextView loginErrorTv;

    private LoginErrorFragmentBinding(@NonNull ConstraintLayout root, @NonNull ImageView loginErrorIv,
            @NonNull TextView loginErrorMessageTv, @NonNull TextView loginErrorTv) {
        this.root = root;
        this.loginErrorIv = loginErrorIv;
        this.loginErrorMessageTv = loginErrorMessageTv;
        this.loginErrorTv = loginErrorTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoginErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginErrorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login_error_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginErrorFragmentBinding bind(@NonNull View rootView) {
        int id = R.id.loginErrorIv;
        ImageView loginErrorIv = ViewBindings.findChildViewById(rootView, id);
        if (loginErrorIv != null) {
            id = R.id.loginErrorMessageTv;
            TextView loginErrorMessageTv = ViewBindings.findChildViewById(rootView, id);
            if (loginErrorMessageTv != null) {
                id = R.id.loginErrorTv;
                TextView loginErrorTv = ViewBindings.findChildViewById(rootView, id);
                if (loginErrorTv != null) {
                    return new LoginErrorFragmentBinding((ConstraintLayout) rootView, loginErrorIv, loginErrorMessageTv, loginErrorTv);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
