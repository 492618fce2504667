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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of item_form_field_select_input.xml. */
public final class ItemFormFieldSelectInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final MaterialAutoCompleteTextView selectText;
    @NonNull
    public final TextInputLayout textField;
    @NonNull
    public final TextView titleText;

    private ItemFormFieldSelectInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView infoIcon, @NonNull MaterialAutoCompleteTextView selectText, @NonNull TextInputLayout textField, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.infoIcon = infoIcon;
        this.selectText = selectText;
        this.textField = textField;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormFieldSelectInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormFieldSelectInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_form_field_select_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormFieldSelectInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.infoIcon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }
            id = R.id.selectText;
            MaterialAutoCompleteTextView selectText = ViewBindings.findChildViewById(rootView, id);
            if (selectText == null) {
                break missingId;
            }
            id = R.id.textField;
            TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
            if (textField == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            return new ItemFormFieldSelectInputBinding((ConstraintLayout) rootView, infoIcon, selectText, textField, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
