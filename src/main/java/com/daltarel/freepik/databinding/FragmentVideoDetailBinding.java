package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import unnamed.EmptyViewBinding;
import unnamed.ShimmerBinding;

/** View binding of layout fragment_video_detail (a stock video's detail page). */
public final class FragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dataListRv;

  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final TextView errorContainer;

  @NonNull
  public final ShimmerBinding shimmerLayoutContainer;

  @NonNull
  public final MaterialButton useVideoBtn;

  @NonNull
  public final VideoPreviewBinding videoPreview;

  public FragmentVideoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView dataListRv,
      @NonNull EmptyViewBinding emptyView, @NonNull TextView errorContainer,
      @NonNull ShimmerBinding shimmerLayoutContainer, @NonNull MaterialButton useVideoBtn,
      @NonNull VideoPreviewBinding videoPreview) {
    this.rootView = rootView;
    this.dataListRv = dataListRv;
    this.emptyView = emptyView;
    this.errorContainer = errorContainer;
    this.shimmerLayoutContainer = shimmerLayoutContainer;
    this.useVideoBtn = useVideoBtn;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dataListRv;
      RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
      if (dataListRv == null) break missingId;
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) break missingId;
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);
      id = R.id.errorContainer;
      TextView errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) break missingId;
      id = R.id.shimmerLayoutContainer;
      View shimmerLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutContainer == null) break missingId;
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) shimmerLayoutContainer;
      ShimmerBinding binding_shimmerLayoutContainer = new ShimmerBinding(shimmer, shimmer);
      id = R.id.useVideoBtn;
      MaterialButton useVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (useVideoBtn == null) break missingId;
      id = R.id.videoPreview;
      View videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) break missingId;
      VideoPreviewBinding binding_videoPreview = VideoPreviewBinding.bind(videoPreview);
      return new FragmentVideoDetailBinding((ConstraintLayout) rootView, dataListRv, binding_emptyView,
          errorContainer, binding_shimmerLayoutContainer, useVideoBtn, binding_videoPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
