package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.chip.ChipGroup;

/** View binding of layout/item_creation_tags_row.xml. */
public final class ItemCreationTagsRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout statusPillContainer;

    @NonNull
    public final ImageView statusIconIv;

    @NonNull
    public final TextView statusLabelTv;

    @NonNull
    public final ChipGroup tagChipsContainer;

    @NonNull
    public final ImageView addTagIv;

    private ItemCreationTagsRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout statusPillContainer, @NonNull ImageView statusIconIv, @NonNull TextView statusLabelTv, @NonNull ChipGroup tagChipsContainer, @NonNull ImageView addTagIv) {
        this.rootView = rootView;
        this.statusPillContainer = statusPillContainer;
        this.statusIconIv = statusIconIv;
        this.statusLabelTv = statusLabelTv;
        this.tagChipsContainer = tagChipsContainer;
        this.addTagIv = addTagIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreationTagsRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreationTagsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_creation_tags_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreationTagsRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.statusPillContainer;
            LinearLayout statusPillContainer = ViewBindings.findChildViewById(rootView, id);
            if (statusPillContainer == null) {
                break missingId;
            }
            id = R.id.statusIconIv;
            ImageView statusIconIv = ViewBindings.findChildViewById(rootView, id);
            if (statusIconIv == null) {
                break missingId;
            }
            id = R.id.statusLabelTv;
            TextView statusLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (statusLabelTv == null) {
                break missingId;
            }
            id = R.id.tagChipsContainer;
            ChipGroup tagChipsContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagChipsContainer == null) {
                break missingId;
            }
            id = R.id.addTagIv;
            ImageView addTagIv = ViewBindings.findChildViewById(rootView, id);
            if (addTagIv == null) {
                break missingId;
            }
            return new ItemCreationTagsRowBinding((LinearLayout) rootView, statusPillContainer, statusIconIv, statusLabelTv, tagChipsContainer, addTagIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
