package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.slider.Slider;

/** Binding of audio_reference_player_sheet.xml: a small player for an audio reference. */
public final class AudioReferencePlayerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView rewind15Button;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView forward15Button;

  @NonNull
  public final Slider progressSlider;

  @NonNull
  public final TextView currentTimeTv;

  @NonNull
  public final TextView totalTimeTv;

  @NonNull
  public final ImageView downloadButton;

  private AudioReferencePlayerSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv, @NonNull ImageView rewind15Button, @NonNull ImageView playPauseButton, @NonNull ImageView forward15Button, @NonNull Slider progressSlider, @NonNull TextView currentTimeTv, @NonNull TextView totalTimeTv, @NonNull ImageView downloadButton) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.rewind15Button = rewind15Button;
    this.playPauseButton = playPauseButton;
    this.forward15Button = forward15Button;
    this.progressSlider = progressSlider;
    this.currentTimeTv = currentTimeTv;
    this.totalTimeTv = totalTimeTv;
    this.downloadButton = downloadButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioReferencePlayerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioReferencePlayerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_reference_player_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioReferencePlayerSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.rewind15Button;
      ImageView rewind15Button = ViewBindings.findChildViewById(rootView, id);
      if (rewind15Button == null) {
        break missingId;
      }
      id = R.id.playPauseButton;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }
      id = R.id.forward15Button;
      ImageView forward15Button = ViewBindings.findChildViewById(rootView, id);
      if (forward15Button == null) {
        break missingId;
      }
      id = R.id.progressSlider;
      Slider progressSlider = ViewBindings.findChildViewById(rootView, id);
      if (progressSlider == null) {
        break missingId;
      }
      id = R.id.currentTimeTv;
      TextView currentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeTv == null) {
        break missingId;
      }
      id = R.id.totalTimeTv;
      TextView totalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTv == null) {
        break missingId;
      }
      id = R.id.downloadButton;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }
      return new AudioReferencePlayerSheetBinding((LinearLayout) rootView, titleTv, rewind15Button, playPauseButton, forward15Button, progressSlider, currentTimeTv, totalTimeTv, downloadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
