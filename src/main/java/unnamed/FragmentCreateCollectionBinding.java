package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout/fragment_create_collection.xml. */
public final class FragmentCreateCollectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextInputLayout nameTextInputLayout;

    @NonNull
    public final TextInputEditText collectionNameEt;

    @NonNull
    public final TextInputLayout descriptionInputLayout;

    @NonNull
    public final TextInputEditText collectionDescriptionEt;

    @NonNull
    public final MaterialSwitch collectionPrivacySv;

    @NonNull
    public final MaterialButton createCollectionButtonTv;

    @NonNull
    public final ProgressBar loadingView;

    private FragmentCreateCollectionBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextInputLayout nameTextInputLayout, @NonNull TextInputEditText collectionNameEt, @NonNull TextInputLayout descriptionInputLayout, @NonNull TextInputEditText collectionDescriptionEt, @NonNull MaterialSwitch collectionPrivacySv, @NonNull MaterialButton createCollectionButtonTv, @NonNull ProgressBar loadingView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.nameTextInputLayout = nameTextInputLayout;
        this.collectionNameEt = collectionNameEt;
        this.descriptionInputLayout = descriptionInputLayout;
        this.collectionDescriptionEt = collectionDescriptionEt;
        this.collectionPrivacySv = collectionPrivacySv;
        this.createCollectionButtonTv = createCollectionButtonTv;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateCollectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.nameTextInputLayout;
            TextInputLayout nameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameTextInputLayout == null) {
                break missingId;
            }
            id = R.id.collectionNameEt;
            TextInputEditText collectionNameEt = ViewBindings.findChildViewById(rootView, id);
            if (collectionNameEt == null) {
                break missingId;
            }
            id = R.id.descriptionInputLayout;
            TextInputLayout descriptionInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInputLayout == null) {
                break missingId;
            }
            id = R.id.collectionDescriptionEt;
            TextInputEditText collectionDescriptionEt = ViewBindings.findChildViewById(rootView, id);
            if (collectionDescriptionEt == null) {
                break missingId;
            }
            id = R.id.collectionPrivacySv;
            MaterialSwitch collectionPrivacySv = ViewBindings.findChildViewById(rootView, id);
            if (collectionPrivacySv == null) {
                break missingId;
            }
            id = R.id.createCollectionButtonTv;
            MaterialButton createCollectionButtonTv = ViewBindings.findChildViewById(rootView, id);
            if (createCollectionButtonTv == null) {
                break missingId;
            }
            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            return new FragmentCreateCollectionBinding((LinearLayout) rootView, toolbar, nameTextInputLayout, collectionNameEt, descriptionInputLayout, collectionDescriptionEt, collectionPrivacySv, createCollectionButtonTv, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
