package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

/** Binding of fragment_folder_content.xml (the content of one folder: its sub-folders and creations). */
public final class FragmentFolderContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout folderActionsContainer;

  @NonNull
  public final ImageView addFolderBtn;

  @NonNull
  public final ImageView folderOptionsBtn;

  @NonNull
  public final MaterialCardView searchContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView foldersRecyclerView;

  @NonNull
  public final RecyclerView creationsRecyclerView;

  @NonNull
  public final LinearLayout multipleSelectionButtonsContainer;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton deleteBtn;

  @NonNull
  public final ShimmerBinding shimmerLayoutContainer;

  private FragmentFolderContentBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull TextView titleTv, @NonNull LinearLayout folderActionsContainer, @NonNull ImageView addFolderBtn, @NonNull ImageView folderOptionsBtn, @NonNull MaterialCardView searchContainer, @NonNull ImageView searchIcon, @NonNull EditText searchEditText, @NonNull ImageView clearButton, @NonNull RecyclerView foldersRecyclerView, @NonNull RecyclerView creationsRecyclerView, @NonNull LinearLayout multipleSelectionButtonsContainer, @NonNull MaterialButton cancelBtn, @NonNull MaterialButton deleteBtn, @NonNull ShimmerBinding shimmerLayoutContainer) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.folderActionsContainer = folderActionsContainer;
    this.addFolderBtn = addFolderBtn;
    this.folderOptionsBtn = folderOptionsBtn;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.searchEditText = searchEditText;
    this.clearButton = clearButton;
    this.foldersRecyclerView = foldersRecyclerView;
    this.creationsRecyclerView = creationsRecyclerView;
    this.multipleSelectionButtonsContainer = multipleSelectionButtonsContainer;
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
    this.shimmerLayoutContainer = shimmerLayoutContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFolderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_folder_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.folderActionsContainer;
      LinearLayout folderActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (folderActionsContainer == null) {
        break missingId;
      }
      id = R.id.addFolderBtn;
      ImageView addFolderBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFolderBtn == null) {
        break missingId;
      }
      id = R.id.folderOptionsBtn;
      ImageView folderOptionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (folderOptionsBtn == null) {
        break missingId;
      }
      id = R.id.searchContainer;
      MaterialCardView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }
      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }
      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.foldersRecyclerView;
      RecyclerView foldersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (foldersRecyclerView == null) {
        break missingId;
      }
      id = R.id.creationsRecyclerView;
      RecyclerView creationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (creationsRecyclerView == null) {
        break missingId;
      }
      id = R.id.multipleSelectionButtonsContainer;
      LinearLayout multipleSelectionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (multipleSelectionButtonsContainer == null) {
        break missingId;
      }
      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }
      id = R.id.deleteBtn;
      MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }
      id = R.id.shimmerLayoutContainer;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) shimmerView;
      ShimmerBinding shimmerLayoutContainer = new ShimmerBinding(shimmer, shimmer);
      return new FragmentFolderContentBinding((CoordinatorLayout) rootView, rootLayout, titleTv, folderActionsContainer, addFolderBtn, folderOptionsBtn, searchContainer, searchIcon, searchEditText, clearButton, foldersRecyclerView, creationsRecyclerView, multipleSelectionButtonsContainer, cancelBtn, deleteBtn, shimmerLayoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
