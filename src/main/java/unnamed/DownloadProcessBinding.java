package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding of download_process.xml (the progress block of the downloading sheet). Fields carry the
 * names the sheet reads: groupView = attributionGroup, imageView = attributionInfoIv,
 * progressView = attributionMessageTv, indicatorView = attributionTitleTv, contentGroup =
 * downloadGroup, inputView = downloadProgressPb, titleView = downloadStateTv, subtitleView =
 * downloadsCountTv, buttonView = errorGroup, dividerView = premiumUserGap.
 */
public final class DownloadProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView progressView;

  @NonNull
  public final TextView indicatorView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final LinearProgressIndicator inputView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Group buttonView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  public DownloadProcessBinding(@NonNull ConstraintLayout rootView, @NonNull Group attributionGroup,
      @NonNull ImageView attributionInfoIv, @NonNull TextView attributionMessageTv,
      @NonNull TextView attributionTitleTv, @NonNull Group downloadGroup,
      @NonNull LinearProgressIndicator downloadProgressPb, @NonNull TextView downloadStateTv,
      @NonNull TextView downloadsCountTv, @NonNull Group errorGroup, @NonNull View premiumUserGap,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.groupView = attributionGroup;
    this.imageView = attributionInfoIv;
    this.progressView = attributionMessageTv;
    this.indicatorView = attributionTitleTv;
    this.contentGroup = downloadGroup;
    this.inputView = downloadProgressPb;
    this.titleView = downloadStateTv;
    this.subtitleView = downloadsCountTv;
    this.buttonView = errorGroup;
    this.dividerView = premiumUserGap;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadProcessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attributionGroup;
      Group attributionGroup = ViewBindings.findChildViewById(rootView, id);
      if (attributionGroup == null) {
        break missingId;
      }
      id = R.id.attributionInfoIv;
      ImageView attributionInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (attributionInfoIv == null) {
        break missingId;
      }
      id = R.id.attributionMessageTv;
      TextView attributionMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (attributionMessageTv == null) {
        break missingId;
      }
      id = R.id.attributionTitleTv;
      TextView attributionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (attributionTitleTv == null) {
        break missingId;
      }
      id = R.id.downloadGroup;
      Group downloadGroup = ViewBindings.findChildViewById(rootView, id);
      if (downloadGroup == null) {
        break missingId;
      }
      id = R.id.downloadProgressPb;
      LinearProgressIndicator downloadProgressPb = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressPb == null) {
        break missingId;
      }
      id = R.id.downloadStateTv;
      TextView downloadStateTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadStateTv == null) {
        break missingId;
      }
      id = R.id.downloadsCountTv;
      TextView downloadsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadsCountTv == null) {
        break missingId;
      }
      id = R.id.errorGroup;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }
      id = R.id.premiumUserGap;
      View premiumUserGap = ViewBindings.findChildViewById(rootView, id);
      if (premiumUserGap == null) {
        break missingId;
      }
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new DownloadProcessBinding(root, attributionGroup, attributionInfoIv,
          attributionMessageTv, attributionTitleTv, downloadGroup, downloadProgressPb,
          downloadStateTv, downloadsCountTv, errorGroup, premiumUserGap, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
