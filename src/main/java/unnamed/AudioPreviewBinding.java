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
import com.daltarel.freepik.features.voices.presentation.ui.view.WaveformView;

/** Binding of audio_preview.xml: the audio preview sheet (title, play button, waveform). */
public final class AudioPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WaveformView waveform;

  private AudioPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView playButton,
      @NonNull TextView titleTv, @NonNull WaveformView waveform) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.titleTv = titleTv;
    this.waveform = waveform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.waveform;
      WaveformView waveform = ViewBindings.findChildViewById(rootView, id);
      if (waveform == null) {
        break missingId;
      }
      return new AudioPreviewBinding((LinearLayout) rootView, playButton, titleTv, waveform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
