package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of layout/fragment_auth2_fa_modal_bottom.xml: the e-mail the code went to, the six
 * code boxes over a hidden input, the verify button with its progress, and the resend text.
 */
public final class FragmentAuth2FaModalBottomBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView emailTv;

    @NonNull
    public final LinearLayout codeFieldsRow;

    @NonNull
    public final EditText codeField1;

    @NonNull
    public final EditText codeField2;

    @NonNull
    public final EditText codeField3;

    @NonNull
    public final EditText codeField4;

    @NonNull
    public final EditText codeField5;

    @NonNull
    public final EditText codeField6;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final MaterialButton verifyButton;

    @NonNull
    public final CircularProgressIndicator progressView;

    @NonNull
    public final TextView resendTv;

    private FragmentAuth2FaModalBottomBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView emailTv,
            @NonNull LinearLayout codeFieldsRow, @NonNull EditText codeField1, @NonNull EditText codeField2,
            @NonNull EditText codeField3, @NonNull EditText codeField4, @NonNull EditText codeField5,
            @NonNull EditText codeField6, @NonNull EditText codeInput, @NonNull MaterialButton verifyButton,
            @NonNull CircularProgressIndicator progressView, @NonNull TextView resendTv) {
        this.rootView = rootView;
        this.emailTv = emailTv;
        this.codeFieldsRow = codeFieldsRow;
        this.codeField1 = codeField1;
        this.codeField2 = codeField2;
        this.codeField3 = codeField3;
        this.codeField4 = codeField4;
        this.codeField5 = codeField5;
        this.codeField6 = codeField6;
        this.codeInput = codeInput;
        this.verifyButton = verifyButton;
        this.progressView = progressView;
        this.resendTv = resendTv;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuth2FaModalBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_auth2_fa_modal_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuth2FaModalBottomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.emailTv;
            TextView emailTv = ViewBindings.findChildViewById(rootView, id);
            if (emailTv == null) break missingId;
            id = R.id.codeFieldsRow;
            LinearLayout codeFieldsRow = ViewBindings.findChildViewById(rootView, id);
            if (codeFieldsRow == null) break missingId;
            id = R.id.codeField1;
            EditText codeField1 = ViewBindings.findChildViewById(rootView, id);
            if (codeField1 == null) break missingId;
            id = R.id.codeField2;
            EditText codeField2 = ViewBindings.findChildViewById(rootView, id);
            if (codeField2 == null) break missingId;
            id = R.id.codeField3;
            EditText codeField3 = ViewBindings.findChildViewById(rootView, id);
            if (codeField3 == null) break missingId;
            id = R.id.codeField4;
            EditText codeField4 = ViewBindings.findChildViewById(rootView, id);
            if (codeField4 == null) break missingId;
            id = R.id.codeField5;
            EditText codeField5 = ViewBindings.findChildViewById(rootView, id);
            if (codeField5 == null) break missingId;
            id = R.id.codeField6;
            EditText codeField6 = ViewBindings.findChildViewById(rootView, id);
            if (codeField6 == null) break missingId;
            id = R.id.codeInput;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) break missingId;
            id = R.id.verifyButton;
            MaterialButton verifyButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyButton == null) break missingId;
            id = R.id.progressView;
            CircularProgressIndicator progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) break missingId;
            id = R.id.resendTv;
            TextView resendTv = ViewBindings.findChildViewById(rootView, id);
            if (resendTv == null) break missingId;
            return new FragmentAuth2FaModalBottomBinding((CoordinatorLayout) rootView, emailTv, codeFieldsRow,
                    codeField1, codeField2, codeField3, codeField4, codeField5, codeField6, codeInput, verifyButton,
                    progressView, resendTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
