package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of item_form_field_radio_input.xml: a form field offering its options as radio buttons. */
public final class ItemFormFieldRadioInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final ImageView infoIv;
    @NonNull
    public final RadioGroup radioGroup;

    private ItemFormFieldRadioInputBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv, @NonNull ImageView infoIv, @NonNull RadioGroup radioGroup) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.infoIv = infoIv;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormFieldRadioInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_form_field_radio_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormFieldRadioInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            id = R.id.infoIv;
            ImageView infoIv = ViewBindings.findChildViewById(rootView, id);
            if (infoIv == null) {
                break missingId;
            }
            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }
            return new ItemFormFieldRadioInputBinding((LinearLayout) rootView, titleTv, infoIv, radioGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
