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

/** Binding of item_audio_sample.xml: one voice sample row (play, name, waveform, length, delete). */
public final class ItemAudioSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final WaveformView waveformView;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ImageView deleteBtn;

  private ItemAudioSampleBinding(@NonNull LinearLayout rootView, @NonNull ImageView playBtn, @NonNull TextView nameTv, @NonNull WaveformView waveformView, @NonNull TextView progressTv, @NonNull ImageView deleteBtn) {
    this.rootView = rootView;
    this.playBtn = playBtn;
    this.nameTv = nameTv;
    this.waveformView = waveformView;
    this.progressTv = progressTv;
    this.deleteBtn = deleteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audio_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }
      id = R.id.waveformView;
      WaveformView waveformView = ViewBindings.findChildViewById(rootView, id);
      if (waveformView == null) {
        break missingId;
      }
      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }
      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }
      return new ItemAudioSampleBinding((LinearLayout) rootView, playBtn, nameTv, waveformView, progressTv, deleteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
