package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of layout/selected_project_view.xml. */
public final class SelectedProjectViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView dropdownArrow;

    @NonNull
    public final ShapeableImageView folderIcon;

    @NonNull
    public final TextView projectNameTv;

    private SelectedProjectViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dropdownArrow, @NonNull ShapeableImageView folderIcon, @NonNull TextView projectNameTv) {
        this.rootView = rootView;
        this.dropdownArrow = dropdownArrow;
        this.folderIcon = folderIcon;
        this.projectNameTv = projectNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectedProjectViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectedProjectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selected_project_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectedProjectViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dropdownArrow;
            ImageView dropdownArrow = ViewBindings.findChildViewById(rootView, id);
            if (dropdownArrow == null) {
                break missingId;
            }
            id = R.id.folderIcon;
            ShapeableImageView folderIcon = ViewBindings.findChildViewById(rootView, id);
            if (folderIcon == null) {
                break missingId;
            }
            id = R.id.projectNameTv;
            TextView projectNameTv = ViewBindings.findChildViewById(rootView, id);
            if (projectNameTv == null) {
                break missingId;
            }
            return new SelectedProjectViewBinding((ConstraintLayout) rootView, dropdownArrow, folderIcon, projectNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
