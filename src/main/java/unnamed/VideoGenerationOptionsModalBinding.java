package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** Binding of video_generation_options_modal_bottom_fragment.xml: the video generator's options sheet. */
public final class VideoGenerationOptionsModalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ImageView closeButtonIv;

  @NonNull
  public final TextView folderNameTv;

  @NonNull
  public final LinearLayout folderSelectorBtn;

  @NonNull
  public final ConstraintLayout folderSelectorContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleTv;

  private VideoGenerationOptionsModalBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView closeButtonIv,
      @NonNull TextView folderNameTv, @NonNull LinearLayout folderSelectorBtn,
      @NonNull ConstraintLayout folderSelectorContainer, @NonNull RecyclerView recyclerView, @NonNull TextView statusText,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.root = rootView;
    this.closeButtonIv = closeButtonIv;
    this.folderNameTv = folderNameTv;
    this.folderSelectorBtn = folderSelectorBtn;
    this.folderSelectorContainer = folderSelectorContainer;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoGenerationOptionsModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoGenerationOptionsModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_generation_options_modal_bottom_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoGenerationOptionsModalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButtonIv;
      ImageView closeButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonIv == null) {
        break missingId;
      }
      id = R.id.folderNameTv;
      TextView folderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (folderNameTv == null) {
        break missingId;
      }
      id = R.id.folderSelectorBtn;
      LinearLayout folderSelectorBtn = ViewBindings.findChildViewById(rootView, id);
      if (folderSelectorBtn == null) {
        break missingId;
      }
      id = R.id.folderSelectorContainer;
      ConstraintLayout folderSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (folderSelectorContainer == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      return new VideoGenerationOptionsModalBinding((CoordinatorLayout) rootView, closeButtonIv, folderNameTv,
          folderSelectorBtn, folderSelectorContainer, recyclerView, statusText, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
