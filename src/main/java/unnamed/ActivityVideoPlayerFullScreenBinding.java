package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.ctv.presentation.ui.components.VideoTimelineView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** View binding of layout activity_video_player_full_screen (full-screen player with the trim panel). */
public final class ActivityVideoPlayerFullScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView errorContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton trimConfirmButton;

  @NonNull
  public final LinearLayout trimContainer;

  @NonNull
  public final TextView trimDurationText;

  @NonNull
  public final VideoTimelineView videoTimelineView;

  public ActivityVideoPlayerFullScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView errorContainer, @NonNull ImageView ivCover,
      @NonNull PlayerView playerView, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialButton trimConfirmButton, @NonNull LinearLayout trimContainer,
      @NonNull TextView trimDurationText, @NonNull VideoTimelineView videoTimelineView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.errorContainer = errorContainer;
    this.ivCover = ivCover;
    this.playerView = playerView;
    this.toolbar = toolbar;
    this.trimConfirmButton = trimConfirmButton;
    this.trimContainer = trimContainer;
    this.trimDurationText = trimDurationText;
    this.videoTimelineView = videoTimelineView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_player_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerFullScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) break missingId;
      id = R.id.errorContainer;
      TextView errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) break missingId;
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) break missingId;
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.trimConfirmButton;
      MaterialButton trimConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (trimConfirmButton == null) break missingId;
      id = R.id.trimContainer;
      LinearLayout trimContainer = ViewBindings.findChildViewById(rootView, id);
      if (trimContainer == null) break missingId;
      id = R.id.trimDurationText;
      TextView trimDurationText = ViewBindings.findChildViewById(rootView, id);
      if (trimDurationText == null) break missingId;
      id = R.id.videoTimelineView;
      VideoTimelineView videoTimelineView = ViewBindings.findChildViewById(rootView, id);
      if (videoTimelineView == null) break missingId;
      return new ActivityVideoPlayerFullScreenBinding((CoordinatorLayout) rootView, appBarLayout,
          errorContainer, ivCover, playerView, toolbar, trimConfirmButton, trimContainer,
          trimDurationText, videoTimelineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
