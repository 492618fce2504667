package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.voicePrompt.presentation.ui.VoiceWaveformView;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of R.layout.view_voice_prompt_bar, in the shape the build tools generate. */
public final class VoicePromptBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView cancelButton;

  @NonNull
  public final ShapeableImageView confirmButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final VoiceWaveformView waveform;

  public VoicePromptBarBinding(@NonNull View rootView, @NonNull ShapeableImageView cancelButton, @NonNull ShapeableImageView confirmButton, @NonNull LinearLayout content, @NonNull TextView timeText, @NonNull VoiceWaveformView waveform) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.content = content;
    this.timeText = timeText;
    this.waveform = waveform;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicePromptBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_voice_prompt_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static VoicePromptBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.voicePromptCancelBtn;
      ShapeableImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.voicePromptConfirmBtn;
      ShapeableImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.voicePromptContent;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.voicePromptTimeTv;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.voicePromptWaveform;
      VoiceWaveformView waveform = ViewBindings.findChildViewById(rootView, id);
      if (waveform == null) {
        break missingId;
      }
      return new VoicePromptBarBinding(rootView, cancelButton, confirmButton, content, timeText, waveform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
