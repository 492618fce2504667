package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of layout/item_folder_list_directory.xml: the projects home folder row (horizontal
 * folder list, its loading shimmer and the empty text). FolderListAdapter builds it.
 */
public final class ItemFolderListDirectoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView foldersRecyclerView;
    @NonNull
    public final ShimmerFrameLayout foldersSkeleton;
    @NonNull
    public final TextView noFoldersTv;

    public ItemFolderListDirectoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView foldersRecyclerView,
            @NonNull ShimmerFrameLayout foldersSkeleton, @NonNull TextView noFoldersTv) {
        this.rootView = rootView;
        this.foldersRecyclerView = foldersRecyclerView;
        this.foldersSkeleton = foldersSkeleton;
        this.noFoldersTv = noFoldersTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFolderListDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFolderListDirectoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_folder_list_directory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFolderListDirectoryBinding bind(@NonNull View rootView) {
        int id = R.id.foldersRecyclerView;
        RecyclerView foldersRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (foldersRecyclerView != null) {
            id = R.id.foldersSkeleton;
            ShimmerFrameLayout foldersSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (foldersSkeleton != null) {
                id = R.id.noFoldersTv;
                TextView noFoldersTv = ViewBindings.findChildViewById(rootView, id);
                if (noFoldersTv != null) {
                    return new ItemFolderListDirectoryBinding((FrameLayout) rootView, foldersRecyclerView, foldersSkeleton, noFoldersTv);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
