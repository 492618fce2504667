package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/** View binding of layout/fragment_sso_login.xml (the company sign-in email form). */
public final class FragmentSsoLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextInputLayout emailTextField;

    @NonNull
    public final TextInputEditText emailInputText;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final ProgressBar loadingView;

    private FragmentSsoLoginBinding(@NonNull ConstraintLayout root, @NonNull TextInputLayout emailTextField,
            @NonNull TextInputEditText emailInputText, @NonNull MaterialButton continueButton,
            @NonNull ProgressBar loadingView) {
        this.root = root;
        this.emailTextField = emailTextField;
        this.emailInputText = emailInputText;
        this.continueButton = continueButton;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSsoLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSsoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sso_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSsoLoginBinding bind(@NonNull View rootView) {
        int id = R.id.emailTextField;
        TextInputLayout emailTextField = ViewBindings.findChildViewById(rootView, id);
        if (emailTextField != null) {
            id = R.id.emailInputText;
            TextInputEditText emailInputText = ViewBindings.findChildViewById(rootView, id);
            if (emailInputText != null) {
                id = R.id.continueButton;
                MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
                if (continueButton != null) {
                    id = R.id.loadingView;
                    ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
                    if (loadingView != null) {
                        return new FragmentSsoLoginBinding((ConstraintLayout) rootView, emailTextField,
                                emailInputText, continueButton, loadingView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
