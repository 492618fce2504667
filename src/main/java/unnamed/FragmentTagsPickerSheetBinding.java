package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of layout/fragment_tags_picker_sheet.xml. */
public final class FragmentTagsPickerSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View grabber;

    @NonNull
    public final CircularProgressIndicator loadingPb;

    @NonNull
    public final TextInputEditText searchEt;

    @NonNull
    public final TextView tagsLabelTv;

    @NonNull
    public final RecyclerView tagsRv;

    private FragmentTagsPickerSheetBinding(@NonNull LinearLayout rootView, @NonNull View grabber, @NonNull CircularProgressIndicator loadingPb, @NonNull TextInputEditText searchEt, @NonNull TextView tagsLabelTv, @NonNull RecyclerView tagsRv) {
        this.rootView = rootView;
        this.grabber = grabber;
        this.loadingPb = loadingPb;
        this.searchEt = searchEt;
        this.tagsLabelTv = tagsLabelTv;
        this.tagsRv = tagsRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTagsPickerSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTagsPickerSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tags_picker_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTagsPickerSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.grabber;
            View grabber = ViewBindings.findChildViewById(rootView, id);
            if (grabber == null) {
                break missingId;
            }
            id = R.id.loadingPb;
            CircularProgressIndicator loadingPb = ViewBindings.findChildViewById(rootView, id);
            if (loadingPb == null) {
                break missingId;
            }
            id = R.id.searchEt;
            TextInputEditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }
            id = R.id.tagsLabelTv;
            TextView tagsLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (tagsLabelTv == null) {
                break missingId;
            }
            id = R.id.tagsRv;
            RecyclerView tagsRv = ViewBindings.findChildViewById(rootView, id);
            if (tagsRv == null) {
                break missingId;
            }
            return new FragmentTagsPickerSheetBinding((LinearLayout) rootView, grabber, loadingPb, searchEt, tagsLabelTv, tagsRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
