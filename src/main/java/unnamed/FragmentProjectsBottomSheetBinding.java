package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/fragment_projects_bottom_sheet.xml (ProjectsBottomSheetFragment). */
public final class FragmentProjectsBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView addProjectBtn;
    @NonNull
    public final LinearLayout filterButtonsContainer;
    @NonNull
    public final View handleView;
    @NonNull
    public final ImageView lockedIv;
    @NonNull
    public final MaterialButton myProjectsBtn;
    @NonNull
    public final RecyclerView projectsRecyclerView;
    @NonNull
    public final SearchView searchBar;
    @NonNull
    public final MaterialButton sharedWithMeBtn;

    public FragmentProjectsBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addProjectBtn, @NonNull LinearLayout filterButtonsContainer, @NonNull View handleView, @NonNull ImageView lockedIv, @NonNull MaterialButton myProjectsBtn, @NonNull RecyclerView projectsRecyclerView, @NonNull SearchView searchBar, @NonNull MaterialButton sharedWithMeBtn) {
        this.rootView = rootView;
        this.addProjectBtn = addProjectBtn;
        this.filterButtonsContainer = filterButtonsContainer;
        this.handleView = handleView;
        this.lockedIv = lockedIv;
        this.myProjectsBtn = myProjectsBtn;
        this.projectsRecyclerView = projectsRecyclerView;
        this.searchBar = searchBar;
        this.sharedWithMeBtn = sharedWithMeBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProjectsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProjectsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_projects_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProjectsBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.addProjectBtn;
            ImageView addProjectBtn = ViewBindings.findChildViewById(rootView, id);
            if (addProjectBtn == null) {
                break missingId;
            }
            id = R.id.emptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.filterButtonsContainer;
            LinearLayout filterButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (filterButtonsContainer == null) {
                break missingId;
            }
            id = R.id.handleView;
            View handleView = ViewBindings.findChildViewById(rootView, id);
            if (handleView == null) {
                break missingId;
            }
            id = R.id.lockedIv;
            ImageView lockedIv = ViewBindings.findChildViewById(rootView, id);
            if (lockedIv == null) {
                break missingId;
            }
            id = R.id.myProjectsBtn;
            MaterialButton myProjectsBtn = ViewBindings.findChildViewById(rootView, id);
            if (myProjectsBtn == null) {
                break missingId;
            }
            id = R.id.projectsRecyclerView;
            RecyclerView projectsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (projectsRecyclerView == null) {
                break missingId;
            }
            id = R.id.searchBar;
            SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }
            id = R.id.sharedWithMeBtn;
            MaterialButton sharedWithMeBtn = ViewBindings.findChildViewById(rootView, id);
            if (sharedWithMeBtn == null) {
                break missingId;
            }
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            id = R.id.topGuide;
            Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }
            return new FragmentProjectsBottomSheetBinding((ConstraintLayout) rootView, addProjectBtn, filterButtonsContainer, handleView, lockedIv, myProjectsBtn, projectsRecyclerView, searchBar, sharedWithMeBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
