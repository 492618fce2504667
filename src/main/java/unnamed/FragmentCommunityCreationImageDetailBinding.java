package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import android.widget.TextView;

/** Binding of fragment_community_creation_image_detail.xml (a community image creation page). */
public final class FragmentCommunityCreationImageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView blurredImageResourceIv;

  @NonNull
  public final ShapeableImageView imageResourceIv;

  @NonNull
  public final ConstraintLayout communityHeaderContainer;

  @NonNull
  public final ShapeableImageView communityHeaderImage;

  @NonNull
  public final MaterialTextView communityHeaderTitle;

  @NonNull
  public final NestedScrollView detailsScroll;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final ConstraintLayout promptBox;

  @NonNull
  public final RecyclerView metadataRecyclerView;

  @NonNull
  public final ConstraintLayout creationErrorView;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView errorSubTitle;

  @NonNull
  public final MaterialButton retryBtn;

  @NonNull
  public final ConstraintLayout nsfwContainer;

  @NonNull
  public final ImageView nsfwIv;

  @NonNull
  public final TextView nsfwTitle;

  @NonNull
  public final TextView nsfwSubTitle;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final CircularProgressIndicator loadingView;

  private FragmentCommunityCreationImageDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView blurredImageResourceIv, @NonNull ShapeableImageView imageResourceIv, @NonNull ConstraintLayout communityHeaderContainer, @NonNull ShapeableImageView communityHeaderImage, @NonNull MaterialTextView communityHeaderTitle, @NonNull NestedScrollView detailsScroll, @NonNull TextView titleTv, @NonNull ImageView copyIv, @NonNull ConstraintLayout promptBox, @NonNull RecyclerView metadataRecyclerView, @NonNull ConstraintLayout creationErrorView, @NonNull ImageView errorIv, @NonNull TextView errorTitle, @NonNull TextView errorSubTitle, @NonNull MaterialButton retryBtn, @NonNull ConstraintLayout nsfwContainer, @NonNull ImageView nsfwIv, @NonNull TextView nsfwTitle, @NonNull TextView nsfwSubTitle, @NonNull TextView emptyView, @NonNull CircularProgressIndicator loadingView) {
    this.rootView = rootView;
    this.blurredImageResourceIv = blurredImageResourceIv;
    this.imageResourceIv = imageResourceIv;
    this.communityHeaderContainer = communityHeaderContainer;
    this.communityHeaderImage = communityHeaderImage;
    this.communityHeaderTitle = communityHeaderTitle;
    this.detailsScroll = detailsScroll;
    this.titleTv = titleTv;
    this.copyIv = copyIv;
    this.promptBox = promptBox;
    this.metadataRecyclerView = metadataRecyclerView;
    this.creationErrorView = creationErrorView;
    this.errorIv = errorIv;
    this.errorTitle = errorTitle;
    this.errorSubTitle = errorSubTitle;
    this.retryBtn = retryBtn;
    this.nsfwContainer = nsfwContainer;
    this.nsfwIv = nsfwIv;
    this.nsfwTitle = nsfwTitle;
    this.nsfwSubTitle = nsfwSubTitle;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityCreationImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityCreationImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_creation_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityCreationImageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blurredImageResourceIv;
      ShapeableImageView blurredImageResourceIv = ViewBindings.findChildViewById(rootView, id);
      if (blurredImageResourceIv == null) {
        break missingId;
      }
      id = R.id.imageResourceIv;
      ShapeableImageView imageResourceIv = ViewBindings.findChildViewById(rootView, id);
      if (imageResourceIv == null) {
        break missingId;
      }
      id = R.id.communityHeaderContainer;
      ConstraintLayout communityHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (communityHeaderContainer == null) {
        break missingId;
      }
      id = R.id.communityHeaderImage;
      ShapeableImageView communityHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (communityHeaderImage == null) {
        break missingId;
      }
      id = R.id.communityHeaderTitle;
      MaterialTextView communityHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityHeaderTitle == null) {
        break missingId;
      }
      id = R.id.detailsScroll;
      NestedScrollView detailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (detailsScroll == null) {
        break missingId;
      }
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.copyIv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }
      id = R.id.promptBox;
      ConstraintLayout promptBox = ViewBindings.findChildViewById(rootView, id);
      if (promptBox == null) {
        break missingId;
      }
      id = R.id.metadataRecyclerView;
      RecyclerView metadataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (metadataRecyclerView == null) {
        break missingId;
      }
      id = R.id.creationErrorView;
      ConstraintLayout creationErrorView = ViewBindings.findChildViewById(rootView, id);
      if (creationErrorView == null) {
        break missingId;
      }
      id = R.id.errorIv;
      ImageView errorIv = ViewBindings.findChildViewById(rootView, id);
      if (errorIv == null) {
        break missingId;
      }
      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }
      id = R.id.errorSubTitle;
      TextView errorSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorSubTitle == null) {
        break missingId;
      }
      id = R.id.retryBtn;
      MaterialButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }
      id = R.id.nsfwContainer;
      ConstraintLayout nsfwContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsfwContainer == null) {
        break missingId;
      }
      id = R.id.nsfwIv;
      ImageView nsfwIv = ViewBindings.findChildViewById(rootView, id);
      if (nsfwIv == null) {
        break missingId;
      }
      id = R.id.nsfwTitle;
      TextView nsfwTitle = ViewBindings.findChildViewById(rootView, id);
      if (nsfwTitle == null) {
        break missingId;
      }
      id = R.id.nsfwSubTitle;
      TextView nsfwSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (nsfwSubTitle == null) {
        break missingId;
      }
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.loadingView;
      CircularProgressIndicator loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      return new FragmentCommunityCreationImageDetailBinding((ConstraintLayout) rootView, blurredImageResourceIv, imageResourceIv, communityHeaderContainer, communityHeaderImage, communityHeaderTitle, detailsScroll, titleTv, copyIv, promptBox, metadataRecyclerView, creationErrorView, errorIv, errorTitle, errorSubTitle, retryBtn, nsfwContainer, nsfwIv, nsfwTitle, nsfwSubTitle, emptyView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
