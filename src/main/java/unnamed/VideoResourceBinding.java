package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout video_resource (one row of a stock video list: preview player, thumbnail, author, download). */
public final class VideoResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorNameTv;

  @NonNull
  public final ImageView downloadActionSiv;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PremiumBadgeBinding premiumBadgeView;

  @NonNull
  public final ImageView thumbnailIv;

  public VideoResourceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authorNameTv,
      @NonNull ImageView downloadActionSiv, @NonNull PlayerView playerView,
      @NonNull PremiumBadgeBinding premiumBadgeView, @NonNull ImageView thumbnailIv) {
    this.rootView = rootView;
    this.authorNameTv = authorNameTv;
    this.downloadActionSiv = downloadActionSiv;
    this.playerView = playerView;
    this.premiumBadgeView = premiumBadgeView;
    this.thumbnailIv = thumbnailIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoResourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.authorNameTv;
      TextView authorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (authorNameTv == null) break missingId;
      id = R.id.downloadActionSiv;
      ImageView downloadActionSiv = ViewBindings.findChildViewById(rootView, id);
      if (downloadActionSiv == null) break missingId;
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) break missingId;
      id = R.id.premiumBadgeView;
      View premiumBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadgeView == null) break missingId;
      PremiumBadgeBinding premiumBadge = PremiumBadgeBinding.bind(premiumBadgeView);
      id = R.id.thumbnailIv;
      ImageView thumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailIv == null) break missingId;
      return new VideoResourceBinding((ConstraintLayout) rootView, authorNameTv, downloadActionSiv,
          playerView, premiumBadge, thumbnailIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
