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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of layout/fragment_create_tag_sheet.xml. */
public final class FragmentCreateTagSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText tagNameEt;

    @NonNull
    public final LinearLayout colorSwatchesContainer;

    @NonNull
    public final ProgressBar loadingPb;

    @NonNull
    public final MaterialButton cancelBtn;

    @NonNull
    public final MaterialButton saveBtn;

    private FragmentCreateTagSheetBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText tagNameEt, @NonNull LinearLayout colorSwatchesContainer, @NonNull ProgressBar loadingPb, @NonNull MaterialButton cancelBtn, @NonNull MaterialButton saveBtn) {
        this.rootView = rootView;
        this.tagNameEt = tagNameEt;
        this.colorSwatchesContainer = colorSwatchesContainer;
        this.loadingPb = loadingPb;
        this.cancelBtn = cancelBtn;
        this.saveBtn = saveBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateTagSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateTagSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_tag_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateTagSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tagNameEt;
            TextInputEditText tagNameEt = ViewBindings.findChildViewById(rootView, id);
            if (tagNameEt == null) {
                break missingId;
            }
            id = R.id.colorSwatchesContainer;
            LinearLayout colorSwatchesContainer = ViewBindings.findChildViewById(rootView, id);
            if (colorSwatchesContainer == null) {
                break missingId;
            }
            id = R.id.loadingPb;
            ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
            if (loadingPb == null) {
                break missingId;
            }
            id = R.id.cancelBtn;
            MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }
            id = R.id.saveBtn;
            MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }
            return new FragmentCreateTagSheetBinding((LinearLayout) rootView, tagNameEt, colorSwatchesContainer, loadingPb, cancelBtn, saveBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
