package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of R.layout.fragment_share_media_bottom_sheet, in the shape the build tools generate. */
public final class FragmentShareMediaBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public final ImageView playOverlayIv;

  @NonNull
  public final RecyclerView optionsRv;

  @NonNull
  public final MaterialButton mainShareBtn;

  @NonNull
  public final FrameLayout loadingOverlay;

  private FragmentShareMediaBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView previewIv, @NonNull ImageView playOverlayIv, @NonNull RecyclerView optionsRv, @NonNull MaterialButton mainShareBtn, @NonNull FrameLayout loadingOverlay) {
    this.rootView = rootView;
    this.previewIv = previewIv;
    this.playOverlayIv = playOverlayIv;
    this.optionsRv = optionsRv;
    this.mainShareBtn = mainShareBtn;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareMediaBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareMediaBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_media_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareMediaBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.previewIv;
      ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      id = R.id.playOverlayIv;
      ImageView playOverlayIv = ViewBindings.findChildViewById(rootView, id);
      if (playOverlayIv == null) {
        break missingId;
      }

      id = R.id.optionsRv;
      RecyclerView optionsRv = ViewBindings.findChildViewById(rootView, id);
      if (optionsRv == null) {
        break missingId;
      }

      id = R.id.mainShareBtn;
      MaterialButton mainShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainShareBtn == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      return new FragmentShareMediaBottomSheetBinding((ConstraintLayout) rootView, previewIv, playOverlayIv, optionsRv, mainShareBtn, loadingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
