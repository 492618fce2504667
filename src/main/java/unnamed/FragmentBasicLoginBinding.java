package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout/fragment_basic_login.xml (the email login form). */
public final class FragmentBasicLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextInputLayout emailTextField;

    @NonNull
    public final TextInputEditText emailInputText;

    @NonNull
    public final TextInputLayout passwordTextField;

    @NonNull
    public final TextInputEditText passwordInputText;

    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final TextView recoverPasswordTv;

    private FragmentBasicLoginBinding(@NonNull ConstraintLayout root, @NonNull TextInputLayout emailTextField,
            @NonNull TextInputEditText emailInputText, @NonNull TextInputLayout passwordTextField,
            @NonNull TextInputEditText passwordInputText, @NonNull MaterialButton loginButton,
            @NonNull ProgressBar loadingView, @NonNull TextView recoverPasswordTv) {
        this.root = root;
        this.emailTextField = emailTextField;
        this.emailInputText = emailInputText;
        this.passwordTextField = passwordTextField;
        this.passwordInputText = passwordInputText;
        this.loginButton = loginButton;
        this.loadingView = loadingView;
        this.recoverPasswordTv = recoverPasswordTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBasicLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBasicLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_basic_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBasicLoginBinding bind(@NonNull View rootView) {
        int id = R.id.emailTextField;
        TextInputLayout emailTextField = ViewBindings.findChildViewById(rootView, id);
        if (emailTextField != null) {
            id = R.id.emailInputText;
            TextInputEditText emailInputText = ViewBindings.findChildViewById(rootView, id);
            if (emailInputText != null) {
                id = R.id.passwordTextField;
                TextInputLayout passwordTextField = ViewBindings.findChildViewById(rootView, id);
                if (passwordTextField != null) {
                    id = R.id.passwordInputText;
                    TextInputEditText passwordInputText = ViewBindings.findChildViewById(rootView, id);
                    if (passwordInputText != null) {
                        id = R.id.loginButton;
                        MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
                        if (loginButton != null) {
                            id = R.id.loadingView;
                            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
                            if (loadingView != null) {
                                id = R.id.recoverPasswordTv;
                                TextView recoverPasswordTv = ViewBindings.findChildViewById(rootView, id);
                                if (recoverPasswordTv != null) {
                                    return new FragmentBasicLoginBinding((ConstraintLayout) rootView, emailTextField,
                                            emailInputText, passwordTextField, passwordInputText, loginButton, loadingView, recoverPasswordTv);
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
