package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout/item_collapsible_section.xml (CollapsibleSectionAdapter). */
public final class ItemCollapsibleSectionBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final MaterialCardView sectionCard;
    @NonNull
    public final TextView sectionDescriptionTv;
    @NonNull
    public final TextView sectionTitleTv;

    private ItemCollapsibleSectionBinding(@NonNull MaterialCardView rootView, @NonNull ImageView arrowIcon,
            @NonNull MaterialCardView sectionCard, @NonNull TextView sectionDescriptionTv, @NonNull TextView sectionTitleTv) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.sectionCard = sectionCard;
        this.sectionDescriptionTv = sectionDescriptionTv;
        this.sectionTitleTv = sectionTitleTv;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollapsibleSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollapsibleSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_collapsible_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollapsibleSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.arrowIcon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }
            MaterialCardView sectionCard = (MaterialCardView) rootView;
            id = R.id.sectionDescriptionTv;
            TextView sectionDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (sectionDescriptionTv == null) {
                break missingId;
            }
            id = R.id.sectionTitleTv;
            TextView sectionTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitleTv == null) {
                break missingId;
            }
            return new ItemCollapsibleSectionBinding((MaterialCardView) rootView, arrowIcon, sectionCard,
                    sectionDescriptionTv, sectionTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
