package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout/fragment_sign_up.xml (the sign-up form). SignUpFragment looks its views
 * up itself and builds the binding through the public constructor.
 */
public final class FragmentSignUpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox allowNewsletterCb;

    @NonNull
    public final TextInputEditText confirmPasswordInputText;

    @NonNull
    public final TextInputLayout confirmPasswordTextField;

    @NonNull
    public final TextInputEditText emailInputText;

    @NonNull
    public final TextInputLayout emailTextField;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final TextInputEditText passwordInputText;

    @NonNull
    public final TextInputLayout passwordTextField;

    @NonNull
    public final MaterialButton signUpButton;

    public FragmentSignUpBinding(@NonNull ConstraintLayout root, @NonNull CheckBox allowNewsletterCb,
            @NonNull TextInputEditText confirmPasswordInputText, @NonNull TextInputLayout confirmPasswordTextField,
            @NonNull TextInputEditText emailInputText, @NonNull TextInputLayout emailTextField,
            @NonNull ProgressBar loadingView, @NonNull TextInputEditText passwordInputText,
            @NonNull TextInputLayout passwordTextField, @NonNull MaterialButton signUpButton) {
        this.root = root;
        this.allowNewsletterCb = allowNewsletterCb;
        this.confirmPasswordInputText = confirmPasswordInputText;
        this.confirmPasswordTextField = confirmPasswordTextField;
        this.emailInputText = emailInputText;
        this.emailTextField = emailTextField;
        this.loadingView = loadingView;
        this.passwordInputText = passwordInputText;
        this.passwordTextField = passwordTextField;
        this.signUpButton = signUpButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignUpBinding bind(@NonNull View rootView) {
        int id = R.id.allowNewsletterCb;
        CheckBox allowNewsletterCb = ViewBindings.findChildViewById(rootView, id);
        if (allowNewsletterCb != null) {
            id = R.id.confirmPasswordInputText;
            TextInputEditText confirmPasswordInputText = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordInputText != null) {
                id = R.id.confirmPasswordTextField;
                TextInputLayout confirmPasswordTextField = ViewBindings.findChildViewById(rootView, id);
                if (confirmPasswordTextField != null) {
                    id = R.id.emailInputText;
                    TextInputEditText emailInputText = ViewBindings.findChildViewById(rootView, id);
                    if (emailInputText != null) {
                        id = R.id.emailTextField;
                        TextInputLayout emailTextField = ViewBindings.findChildViewById(rootView, id);
                        if (emailTextField != null) {
                            id = R.id.loadingView;
                            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
                            if (loadingView != null) {
                                id = R.id.passwordInputText;
                                TextInputEditText passwordInputText = ViewBindings.findChildViewById(rootView, id);
                                if (passwordInputText != null) {
                                    id = R.id.passwordTextField;
                                    TextInputLayout passwordTextField = ViewBindings.findChildViewById(rootView, id);
                                    if (passwordTextField != null) {
                                        id = R.id.signUpButton;
                                        MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
                                        if (signUpButton != null) {
                                            return new FragmentSignUpBinding((ConstraintLayout) rootView, allowNewsletterCb,
                                                    confirmPasswordInputText, confirmPasswordTextField, emailInputText,
                                                    emailTextField, loadingView, passwordInputText, passwordTextField,
                                                    signUpButton);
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
