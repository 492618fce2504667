package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout/folder_tree_item.xml. */
public final class FolderTreeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space indentSpace;

    @NonNull
    public final ImageView expandArrowIv;

    @NonNull
    public final ImageView folderIconIv;

    @NonNull
    public final View colorIndicatorView;

    @NonNull
    public final ImageView sharedIconIv;

    @NonNull
    public final TextView folderNameTv;

    @NonNull
    public final ImageView selectedCheckIv;

    @NonNull
    public final ImageView createFolderBtn;

    private FolderTreeItemBinding(@NonNull ConstraintLayout rootView, @NonNull Space indentSpace, @NonNull ImageView expandArrowIv, @NonNull ImageView folderIconIv, @NonNull View colorIndicatorView, @NonNull ImageView sharedIconIv, @NonNull TextView folderNameTv, @NonNull ImageView selectedCheckIv, @NonNull ImageView createFolderBtn) {
        this.rootView = rootView;
        this.indentSpace = indentSpace;
        this.expandArrowIv = expandArrowIv;
        this.folderIconIv = folderIconIv;
        this.colorIndicatorView = colorIndicatorView;
        this.sharedIconIv = sharedIconIv;
        this.folderNameTv = folderNameTv;
        this.selectedCheckIv = selectedCheckIv;
        this.createFolderBtn = createFolderBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderTreeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FolderTreeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.folder_tree_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FolderTreeItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.indentSpace;
            Space indentSpace = ViewBindings.findChildViewById(rootView, id);
            if (indentSpace == null) {
                break missingId;
            }
            id = R.id.expandArrowIv;
            ImageView expandArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (expandArrowIv == null) {
                break missingId;
            }
            id = R.id.folderIconIv;
            ImageView folderIconIv = ViewBindings.findChildViewById(rootView, id);
            if (folderIconIv == null) {
                break missingId;
            }
            id = R.id.colorIndicatorView;
            View colorIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (colorIndicatorView == null) {
                break missingId;
            }
            id = R.id.sharedIconIv;
            ImageView sharedIconIv = ViewBindings.findChildViewById(rootView, id);
            if (sharedIconIv == null) {
                break missingId;
            }
            id = R.id.folderNameTv;
            TextView folderNameTv = ViewBindings.findChildViewById(rootView, id);
            if (folderNameTv == null) {
                break missingId;
            }
            id = R.id.selectedCheckIv;
            ImageView selectedCheckIv = ViewBindings.findChildViewById(rootView, id);
            if (selectedCheckIv == null) {
                break missingId;
            }
            id = R.id.createFolderBtn;
            ImageView createFolderBtn = ViewBindings.findChildViewById(rootView, id);
            if (createFolderBtn == null) {
                break missingId;
            }
            return new FolderTreeItemBinding((ConstraintLayout) rootView, indentSpace, expandArrowIv, folderIconIv, colorIndicatorView, sharedIconIv, folderNameTv, selectedCheckIv, createFolderBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
