package unnamed;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.daltarel.freepik.core.platform.views.MaxHeightRecyclerView;
import com.google.android.material.card.MaterialCardView;

/** The views of popup_folder_selector, looked up by FolderSelectorPopup.show. */
public final class PopupFolderSelectorBinding implements ViewBinding {
    @NonNull private final MaterialCardView rootView;
    @NonNull public final ConstraintLayout contentContainer;
    @NonNull public final TextView emptyStateTv;
    @NonNull public final MaxHeightRecyclerView foldersRecyclerView;

    public PopupFolderSelectorBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout contentContainer,
            @NonNull TextView emptyStateTv, @NonNull MaxHeightRecyclerView foldersRecyclerView) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.emptyStateTv = emptyStateTv;
        this.foldersRecyclerView = foldersRecyclerView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }
}
