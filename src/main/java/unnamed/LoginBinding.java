package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/login.xml (the login screen: Google, email and SSO buttons). */
public final class LoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final FrameLayout signInGoogleContainer;

    @NonNull
    public final MaterialButton signInGoogleButton;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final MaterialButton loginActionView;

    @NonNull
    public final MaterialButton ssoActionView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final TextView loginTextView;

    @NonNull
    public final TextView signupTextView;

    private LoginBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout formContainer,
            @NonNull FrameLayout signInGoogleContainer, @NonNull MaterialButton signInGoogleButton,
            @NonNull ProgressBar loadingView, @NonNull MaterialButton loginActionView,
            @NonNull MaterialButton ssoActionView, @NonNull CheckBox checkBox,
            @NonNull LinearLayout bottomContainer, @NonNull TextView loginTextView,
            @NonNull TextView signupTextView) {
        this.root = root;
        this.formContainer = formContainer;
        this.signInGoogleContainer = signInGoogleContainer;
        this.signInGoogleButton = signInGoogleButton;
        this.loadingView = loadingView;
        this.loginActionView = loginActionView;
        this.ssoActionView = ssoActionView;
        this.checkBox = checkBox;
        this.bottomContainer = bottomContainer;
        this.loginTextView = loginTextView;
        this.signupTextView = signupTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        int id = R.id.formContainer;
        LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
        if (formContainer != null) {
            id = R.id.signInGoogleContainer;
            FrameLayout signInGoogleContainer = ViewBindings.findChildViewById(rootView, id);
            if (signInGoogleContainer != null) {
                id = R.id.signInGoogleButton;
                MaterialButton signInGoogleButton = ViewBindings.findChildViewById(rootView, id);
                if (signInGoogleButton != null) {
                    id = R.id.loadingView;
                    ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
                    if (loadingView != null) {
                        id = R.id.loginActionView;
                        MaterialButton loginActionView = ViewBindings.findChildViewById(rootView, id);
                        if (loginActionView != null) {
                            id = R.id.ssoActionView;
                            MaterialButton ssoActionView = ViewBindings.findChildViewById(rootView, id);
                            if (ssoActionView != null) {
                                id = R.id.checkBox;
                                CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
                                if (checkBox != null) {
                                    id = R.id.bottomContainer;
                                    LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (bottomContainer != null) {
                                        id = R.id.loginTextView;
                                        TextView loginTextView = ViewBindings.findChildViewById(rootView, id);
                                        if (loginTextView != null) {
                                            id = R.id.signupTextView;
                                            TextView signupTextView = ViewBindings.findChildViewById(rootView, id);
                                            if (signupTextView != null) {
                                                return new LoginBinding((ConstraintLayout) rootView, formContainer,
                                                        signInGoogleContainer, signInGoogleButton, loadingView,
                                                        loginActionView, ssoActionView, checkBox, bottomContainer,
                                                        loginTextView, signupTextView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
