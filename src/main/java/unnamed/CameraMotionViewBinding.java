package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;

/** Binding of camera_motion_view.xml: one camera motion option card. */
public final class CameraMotionViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView playBadgeIv;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView resourceImageBgIv;

  @NonNull
  public final ImageView selectedCheckIv;

  @NonNull
  public final TextView titleTv;

  public CameraMotionViewBinding(@NonNull MaterialCardView rootView, @NonNull ImageView playBadgeIv, @NonNull PlayerView playerView, @NonNull ImageView resourceImageBgIv, @NonNull ImageView selectedCheckIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.card = rootView;
    this.playBadgeIv = playBadgeIv;
    this.playerView = playerView;
    this.resourceImageBgIv = resourceImageBgIv;
    this.selectedCheckIv = selectedCheckIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraMotionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraMotionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_motion_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraMotionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playBadgeIv;
      ImageView playBadgeIv = ViewBindings.findChildViewById(rootView, id);
      if (playBadgeIv == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.resourceImageBgIv;
      ImageView resourceImageBgIv = ViewBindings.findChildViewById(rootView, id);
      if (resourceImageBgIv == null) {
        break missingId;
      }

      id = R.id.selectedCheckIv;
      ImageView selectedCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new CameraMotionViewBinding((MaterialCardView) rootView, playBadgeIv, playerView, resourceImageBgIv, selectedCheckIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
