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
import com.daltarel.freepik.features.voicePrompt.presentation.ui.VoiceWaveformView;

/** View binding of layout audio_recorder_modal (the voice-sample recorder), written from AudioRecorderModalFragment's uses. */
public final class AudioRecorderModalBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final View languageSelector;
  @NonNull public final TextView languageLabelTv;
  @NonNull public final TextView countdownTv;
  @NonNull public final TextView timerTv;
  @NonNull public final VoiceWaveformView waveformView;
  @NonNull public final View idleGroup;
  @NonNull public final View startBtn;
  @NonNull public final View recordingGroup;
  @NonNull public final View stopBtn;
  @NonNull public final View previewGroup;
  @NonNull public final ImageView previewPlayBtn;
  @NonNull public final TextView previewDurationTv;
  @NonNull public final View retryBtn;
  @NonNull public final View useBtn;

  private AudioRecorderModalBinding(LinearLayout rootView, View languageSelector, TextView languageLabelTv,
      TextView countdownTv, TextView timerTv, VoiceWaveformView waveformView, View idleGroup, View startBtn,
      View recordingGroup, View stopBtn, View previewGroup, ImageView previewPlayBtn, TextView previewDurationTv,
      View retryBtn, View useBtn) {
    this.rootView = rootView;
    this.languageSelector = languageSelector;
    this.languageLabelTv = languageLabelTv;
    this.countdownTv = countdownTv;
    this.timerTv = timerTv;
    this.waveformView = waveformView;
    this.idleGroup = idleGroup;
    this.startBtn = startBtn;
    this.recordingGroup = recordingGroup;
    this.stopBtn = stopBtn;
    this.previewGroup = previewGroup;
    this.previewPlayBtn = previewPlayBtn;
    this.previewDurationTv = previewDurationTv;
    this.retryBtn = retryBtn;
    this.useBtn = useBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioRecorderModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_recorder_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioRecorderModalBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.languageSelector, R.id.languageLabelTv, R.id.countdownTv, R.id.timerTv, R.id.waveformView,
        R.id.idleGroup, R.id.startBtn, R.id.recordingGroup, R.id.stopBtn, R.id.previewGroup, R.id.previewPlayBtn,
        R.id.previewDurationTv, R.id.retryBtn, R.id.useBtn};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new AudioRecorderModalBinding((LinearLayout) rootView, views[0], (TextView) views[1], (TextView) views[2],
        (TextView) views[3], (VoiceWaveformView) views[4], views[5], views[6], views[7], views[8], views[9],
        (ImageView) views[10], (TextView) views[11], views[12], views[13]);
  }
}
