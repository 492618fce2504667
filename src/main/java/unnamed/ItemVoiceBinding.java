package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout item_voice (a voice row of the voices modal). */
public final class ItemVoiceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView voiceCard;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView metaTv;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView favoriteBtn;

  @NonNull
  public final ImageView deleteBtn;

  private ItemVoiceBinding(@NonNull MaterialCardView rootView, @NonNull ImageView avatarIv,
      @NonNull ShimmerFrameLayout loadingShimmer, @NonNull TextView nameTv, @NonNull TextView metaTv,
      @NonNull ImageView playBtn, @NonNull ImageView favoriteBtn, @NonNull ImageView deleteBtn) {
    this.rootView = rootView;
    this.voiceCard = rootView;
    this.avatarIv = avatarIv;
    this.loadingShimmer = loadingShimmer;
    this.nameTv = nameTv;
    this.metaTv = metaTv;
    this.playBtn = playBtn;
    this.favoriteBtn = favoriteBtn;
    this.deleteBtn = deleteBtn;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) break missingId;
      id = R.id.loadingShimmer;
      ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) break missingId;
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) break missingId;
      id = R.id.metaTv;
      TextView metaTv = ViewBindings.findChildViewById(rootView, id);
      if (metaTv == null) break missingId;
      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) break missingId;
      id = R.id.favoriteBtn;
      ImageView favoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtn == null) break missingId;
      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) break missingId;
      return new ItemVoiceBinding((MaterialCardView) rootView, avatarIv, loadingShimmer, nameTv, metaTv,
          playBtn, favoriteBtn, deleteBtn);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
