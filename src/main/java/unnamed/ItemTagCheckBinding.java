package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/item_tag_check.xml. */
public final class ItemTagCheckBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox tagCheckbox;

    @NonNull
    public final TextView tagNameTv;

    @NonNull
    public final ImageView editIv;

    private ItemTagCheckBinding(@NonNull LinearLayout rootView, @NonNull CheckBox tagCheckbox, @NonNull TextView tagNameTv, @NonNull ImageView editIv) {
        this.rootView = rootView;
        this.tagCheckbox = tagCheckbox;
        this.tagNameTv = tagNameTv;
        this.editIv = editIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tag_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagCheckBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tagCheckbox;
            CheckBox tagCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (tagCheckbox == null) {
                break missingId;
            }
            id = R.id.tagNameTv;
            TextView tagNameTv = ViewBindings.findChildViewById(rootView, id);
            if (tagNameTv == null) {
                break missingId;
            }
            id = R.id.editIv;
            ImageView editIv = ViewBindings.findChildViewById(rootView, id);
            if (editIv == null) {
                break missingId;
            }
            return new ItemTagCheckBinding((LinearLayout) rootView, tagCheckbox, tagNameTv, editIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
