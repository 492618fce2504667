package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.create.presentation.ui.customview.PageIndicatorView;
import com.google.android.material.button.MaterialButton;

/** View binding of layout audio_generator_result, in the shape the Android build generates. */
public final class AudioGeneratorResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView completedCloseButton;

  @NonNull
  public final ViewPager2 resultPager;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialButton viewCreationButton;

  private AudioGeneratorResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTv, @NonNull ImageView completedCloseButton, @NonNull ViewPager2 resultPager, @NonNull PageIndicatorView pageIndicatorView, @NonNull MaterialButton shareButton, @NonNull MaterialButton viewCreationButton) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.completedCloseButton = completedCloseButton;
    this.resultPager = resultPager;
    this.pageIndicatorView = pageIndicatorView;
    this.shareButton = shareButton;
    this.viewCreationButton = viewCreationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioGeneratorResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioGeneratorResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_generator_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioGeneratorResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.completedCloseButton;
      ImageView completedCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (completedCloseButton == null) {
        break missingId;
      }

      id = R.id.resultPager;
      ViewPager2 resultPager = ViewBindings.findChildViewById(rootView, id);
      if (resultPager == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.viewCreationButton;
      MaterialButton viewCreationButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCreationButton == null) {
        break missingId;
      }

      return new AudioGeneratorResultBinding((ConstraintLayout) rootView, titleTv, completedCloseButton, resultPager, pageIndicatorView, shareButton, viewCreationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
