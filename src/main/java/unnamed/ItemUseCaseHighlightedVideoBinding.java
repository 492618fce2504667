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
import com.google.android.material.carousel.MaskableFrameLayout;

/** Binding of item_use_case_highlighted_video.xml: one video card of the highlighted carousel. */
public final class ItemUseCaseHighlightedVideoBinding implements ViewBinding {
  @NonNull
  private final MaskableFrameLayout rootView;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final PlayerView videoView;

  public ItemUseCaseHighlightedVideoBinding(@NonNull MaskableFrameLayout rootView, @NonNull ImageView previewImageView, @NonNull TextView titleTv, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.previewImageView = previewImageView;
    this.titleTv = titleTv;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public MaskableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUseCaseHighlightedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUseCaseHighlightedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_use_case_highlighted_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUseCaseHighlightedVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemUseCaseHighlightedVideoBinding((MaskableFrameLayout) rootView, previewImageView, titleTv, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
