package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding of downloading_fragment.xml (the downloading sheet). */
public final class PlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownloadProcessBinding processBinding;

  @NonNull
  public final ShapeableImageView imagePreview;

  @NonNull
  public final ShapeableImageView imagePreviewMask;

  @NonNull
  public final LimitReachAnonymousBinding limitReachAnonymous;

  @NonNull
  public final LimitReachFreeBinding limitReachFree;

  @NonNull
  public final LimitReachPaidBinding limitReachPaid;

  public PlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadProcessBinding processBinding, @NonNull ShapeableImageView imagePreview,
      @NonNull ShapeableImageView imagePreviewMask,
      @NonNull LimitReachAnonymousBinding limitReachAnonymous,
      @NonNull LimitReachFreeBinding limitReachFree, @NonNull LimitReachPaidBinding limitReachPaid) {
    this.rootView = rootView;
    this.processBinding = processBinding;
    this.imagePreview = imagePreview;
    this.imagePreviewMask = imagePreviewMask;
    this.limitReachAnonymous = limitReachAnonymous;
    this.limitReachFree = limitReachFree;
    this.limitReachPaid = limitReachPaid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.downloading_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlansBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.downloadProcessVg;
      View downloadProcessVg = ViewBindings.findChildViewById(rootView, id);
      if (downloadProcessVg == null) {
        break missingId;
      }
      DownloadProcessBinding processBinding = DownloadProcessBinding.bind(downloadProcessVg);
      id = R.id.imagePreviewIv;
      ShapeableImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }
      id = R.id.imagePreviewMaskIv;
      ShapeableImageView imagePreviewMask = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewMask == null) {
        break missingId;
      }
      id = R.id.limitReachAnonymousVg;
      View limitReachAnonymousVg = ViewBindings.findChildViewById(rootView, id);
      if (limitReachAnonymousVg == null) {
        break missingId;
      }
      LimitReachAnonymousBinding limitReachAnonymous = LimitReachAnonymousBinding.bind(limitReachAnonymousVg);
      id = R.id.limitReachFreeVg;
      View limitReachFreeVg = ViewBindings.findChildViewById(rootView, id);
      if (limitReachFreeVg == null) {
        break missingId;
      }
      LimitReachFreeBinding limitReachFree = LimitReachFreeBinding.bind(limitReachFreeVg);
      id = R.id.limitReachPaidVg;
      View limitReachPaidVg = ViewBindings.findChildViewById(rootView, id);
      if (limitReachPaidVg == null) {
        break missingId;
      }
      LimitReachPaidBinding limitReachPaid = LimitReachPaidBinding.bind(limitReachPaidVg);
      return new PlansBinding((ConstraintLayout) rootView, processBinding, imagePreview,
          imagePreviewMask, limitReachAnonymous, limitReachFree, limitReachPaid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
