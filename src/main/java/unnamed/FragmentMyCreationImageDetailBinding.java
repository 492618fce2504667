package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.TapToExpandCardLayout;
import com.google.android.material.button.MaterialButton;

/** Binding of fragment_my_creation_image_detail.xml (the my-creations image page). */
public final class FragmentMyCreationImageDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageResourceIv;

  @NonNull
  public final ImageView blurredImageResourceIv;

  @NonNull
  public final ImageView compareView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout creationErrorView;

  @NonNull
  public final LinearLayout nsfwContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TapToExpandCardLayout detailsCard;

  @NonNull
  public final View dragHandle;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView authorAvatarIv;

  @NonNull
  public final TextView authorNameTv;

  @NonNull
  public final FrameLayout likeContainer;

  @NonNull
  public final ImageView likeIconIv;

  @NonNull
  public final MaterialButton compareBtn;

  @NonNull
  public final TextView savedInTv;

  @NonNull
  public final RecyclerView metadataRecyclerView;

  @NonNull
  public final TextView referencesTitleTv;

  @NonNull
  public final RecyclerView referencesRecyclerView;

  @NonNull
  public final GeneratingViewBinding generatingView;

  private FragmentMyCreationImageDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imageResourceIv, @NonNull ImageView blurredImageResourceIv, @NonNull ImageView compareView, @NonNull ProgressBar loadingView, @NonNull LinearLayout creationErrorView, @NonNull LinearLayout nsfwContainer, @NonNull TextView emptyView, @NonNull TapToExpandCardLayout detailsCard, @NonNull View dragHandle, @NonNull TextView titleTv, @NonNull ImageView authorAvatarIv, @NonNull TextView authorNameTv, @NonNull FrameLayout likeContainer, @NonNull ImageView likeIconIv, @NonNull MaterialButton compareBtn, @NonNull TextView savedInTv, @NonNull RecyclerView metadataRecyclerView, @NonNull TextView referencesTitleTv, @NonNull RecyclerView referencesRecyclerView, @NonNull GeneratingViewBinding generatingView) {
    this.rootView = rootView;
    this.imageResourceIv = imageResourceIv;
    this.blurredImageResourceIv = blurredImageResourceIv;
    this.compareView = compareView;
    this.loadingView = loadingView;
    this.creationErrorView = creationErrorView;
    this.nsfwContainer = nsfwContainer;
    this.emptyView = emptyView;
    this.detailsCard = detailsCard;
    this.dragHandle = dragHandle;
    this.titleTv = titleTv;
    this.authorAvatarIv = authorAvatarIv;
    this.authorNameTv = authorNameTv;
    this.likeContainer = likeContainer;
    this.likeIconIv = likeIconIv;
    this.compareBtn = compareBtn;
    this.savedInTv = savedInTv;
    this.metadataRecyclerView = metadataRecyclerView;
    this.referencesTitleTv = referencesTitleTv;
    this.referencesRecyclerView = referencesRecyclerView;
    this.generatingView = generatingView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCreationImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCreationImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_creation_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCreationImageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageResourceIv;
      ImageView imageResourceIv = ViewBindings.findChildViewById(rootView, id);
      if (imageResourceIv == null) {
        break missingId;
      }
      id = R.id.blurredImageResourceIv;
      ImageView blurredImageResourceIv = ViewBindings.findChildViewById(rootView, id);
      if (blurredImageResourceIv == null) {
        break missingId;
      }
      id = R.id.compareView;
      ImageView compareView = ViewBindings.findChildViewById(rootView, id);
      if (compareView == null) {
        break missingId;
      }
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.creationErrorView;
      LinearLayout creationErrorView = ViewBindings.findChildViewById(rootView, id);
      if (creationErrorView == null) {
        break missingId;
      }
      id = R.id.nsfwContainer;
      LinearLayout nsfwContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsfwContainer == null) {
        break missingId;
      }
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.detailsCard;
      TapToExpandCardLayout detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }
      id = R.id.dragHandle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.authorAvatarIv;
      ImageView authorAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatarIv == null) {
        break missingId;
      }
      id = R.id.authorNameTv;
      TextView authorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (authorNameTv == null) {
        break missingId;
      }
      id = R.id.likeContainer;
      FrameLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }
      id = R.id.likeIconIv;
      ImageView likeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIconIv == null) {
        break missingId;
      }
      id = R.id.compareBtn;
      MaterialButton compareBtn = ViewBindings.findChildViewById(rootView, id);
      if (compareBtn == null) {
        break missingId;
      }
      id = R.id.savedInTv;
      TextView savedInTv = ViewBindings.findChildViewById(rootView, id);
      if (savedInTv == null) {
        break missingId;
      }
      id = R.id.metadataRecyclerView;
      RecyclerView metadataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (metadataRecyclerView == null) {
        break missingId;
      }
      id = R.id.referencesTitleTv;
      TextView referencesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (referencesTitleTv == null) {
        break missingId;
      }
      id = R.id.referencesRecyclerView;
      RecyclerView referencesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (referencesRecyclerView == null) {
        break missingId;
      }
      id = R.id.generatingView;
      View generatingView = ViewBindings.findChildViewById(rootView, id);
      if (generatingView == null) {
        break missingId;
      }
      GeneratingViewBinding binding_generatingView = GeneratingViewBinding.bind(generatingView);
      return new FragmentMyCreationImageDetailBinding((CoordinatorLayout) rootView, imageResourceIv, blurredImageResourceIv, compareView, loadingView, creationErrorView, nsfwContainer, emptyView, detailsCard, dragHandle, titleTv, authorAvatarIv, authorNameTv, likeContainer, likeIconIv, compareBtn, savedInTv, metadataRecyclerView, referencesTitleTv, referencesRecyclerView, binding_generatingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
