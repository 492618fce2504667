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
import com.daltarel.freepik.features.voices.presentation.ui.view.WaveformView;
import com.google.android.material.slider.Slider;

/** Binding of audio_generator_result_modal.xml: one audio result page (status, player, text). */
public final class AudioGeneratorResultModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textLabelTv;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView etaTv;

  @NonNull
  public final Group generatingGroup;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final Group failedGroup;

  @NonNull
  public final WaveformView waveformView;

  @NonNull
  public final Slider progressSlider;

  @NonNull
  public final TextView currentTimeTv;

  @NonNull
  public final TextView totalTimeTv;

  @NonNull
  public final ImageView rewind15Button;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView forward15Button;

  @NonNull
  public final Group completedGroup;

  private AudioGeneratorResultModalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textLabelTv, @NonNull TextView textTv, @NonNull TextView statusTv, @NonNull TextView etaTv, @NonNull Group generatingGroup, @NonNull TextView errorTv, @NonNull Group failedGroup, @NonNull WaveformView waveformView, @NonNull Slider progressSlider, @NonNull TextView currentTimeTv, @NonNull TextView totalTimeTv, @NonNull ImageView rewind15Button, @NonNull ImageView playPauseButton, @NonNull ImageView forward15Button, @NonNull Group completedGroup) {
    this.rootView = rootView;
    this.textLabelTv = textLabelTv;
    this.textTv = textTv;
    this.statusTv = statusTv;
    this.etaTv = etaTv;
    this.generatingGroup = generatingGroup;
    this.errorTv = errorTv;
    this.failedGroup = failedGroup;
    this.waveformView = waveformView;
    this.progressSlider = progressSlider;
    this.currentTimeTv = currentTimeTv;
    this.totalTimeTv = totalTimeTv;
    this.rewind15Button = rewind15Button;
    this.playPauseButton = playPauseButton;
    this.forward15Button = forward15Button;
    this.completedGroup = completedGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioGeneratorResultModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioGeneratorResultModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_generator_result_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioGeneratorResultModalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textLabelTv;
      TextView textLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (textLabelTv == null) {
        break missingId;
      }
      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }
      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }
      id = R.id.etaTv;
      TextView etaTv = ViewBindings.findChildViewById(rootView, id);
      if (etaTv == null) {
        break missingId;
      }
      id = R.id.generatingGroup;
      Group generatingGroup = ViewBindings.findChildViewById(rootView, id);
      if (generatingGroup == null) {
        break missingId;
      }
      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }
      id = R.id.failedGroup;
      Group failedGroup = ViewBindings.findChildViewById(rootView, id);
      if (failedGroup == null) {
        break missingId;
      }
      id = R.id.waveformView;
      WaveformView waveformView = ViewBindings.findChildViewById(rootView, id);
      if (waveformView == null) {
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
      id = R.id.completedGroup;
      Group completedGroup = ViewBindings.findChildViewById(rootView, id);
      if (completedGroup == null) {
        break missingId;
      }
      return new AudioGeneratorResultModalBinding((ConstraintLayout) rootView, textLabelTv, textTv, statusTv, etaTv, generatingGroup, errorTv, failedGroup, waveformView, progressSlider, currentTimeTv, totalTimeTv, rewind15Button, playPauseButton, forward15Button, completedGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
