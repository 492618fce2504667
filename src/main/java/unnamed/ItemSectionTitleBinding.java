package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/**
 * View binding of layout/item_section_title.xml.
 */
public final class ItemSectionTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView sectionTitleTv;

    private ItemSectionTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView sectionTitleTv) {
        this.rootView = rootView;
        this.sectionTitleTv = sectionTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_section_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSectionTitleBinding bind(@NonNull View rootView) {
        TextView sectionTitleTv = ViewBindings.findChildViewById(rootView, R.id.sectionTitleTv);
        if (sectionTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sectionTitleTv));
        }
        return new ItemSectionTitleBinding((LinearLayout) rootView, sectionTitleTv);
    }
}
