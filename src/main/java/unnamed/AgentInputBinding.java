package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.voicePrompt.presentation.ui.VoiceWaveformView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of R.layout.agent_input, in the shape the build tools generate. */
public final class AgentInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView addBtn;

  @NonNull
  public final ConstraintLayout inputRoot;

  @NonNull
  public final ImageButton inputClearBtn;

  @NonNull
  public final TextInputEditText inputEt;

  @NonNull
  public final ShapeableImageView micBtn;

  @NonNull
  public final TextView modeBtn;

  @NonNull
  public final ShapeableImageView modelPickerBtn;

  @NonNull
  public final ShapeableImageView recordingCancelBtn;

  @NonNull
  public final ShapeableImageView recordingConfirmBtn;

  @NonNull
  public final LinearLayout recordingGroup;

  @NonNull
  public final TextView recordingTimeTv;

  @NonNull
  public final VoiceWaveformView recordingWaveform;

  @NonNull
  public final ShapeableImageView sendBtn;

  @NonNull
  public final CircularProgressIndicator stopProgress;

  @NonNull
  public final ImageView unlimitedIcon;

  @NonNull
  public final LinearLayout unlimitedIndicator;

  @NonNull
  public final TextView unlimitedStateTv;

  public AgentInputBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView addBtn, @NonNull ConstraintLayout inputRoot, @NonNull ImageButton inputClearBtn, @NonNull TextInputEditText inputEt, @NonNull ShapeableImageView micBtn, @NonNull TextView modeBtn, @NonNull ShapeableImageView modelPickerBtn, @NonNull ShapeableImageView recordingCancelBtn, @NonNull ShapeableImageView recordingConfirmBtn, @NonNull LinearLayout recordingGroup, @NonNull TextView recordingTimeTv, @NonNull VoiceWaveformView recordingWaveform, @NonNull ShapeableImageView sendBtn, @NonNull CircularProgressIndicator stopProgress, @NonNull ImageView unlimitedIcon, @NonNull LinearLayout unlimitedIndicator, @NonNull TextView unlimitedStateTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.inputRoot = inputRoot;
    this.inputClearBtn = inputClearBtn;
    this.inputEt = inputEt;
    this.micBtn = micBtn;
    this.modeBtn = modeBtn;
    this.modelPickerBtn = modelPickerBtn;
    this.recordingCancelBtn = recordingCancelBtn;
    this.recordingConfirmBtn = recordingConfirmBtn;
    this.recordingGroup = recordingGroup;
    this.recordingTimeTv = recordingTimeTv;
    this.recordingWaveform = recordingWaveform;
    this.sendBtn = sendBtn;
    this.stopProgress = stopProgress;
    this.unlimitedIcon = unlimitedIcon;
    this.unlimitedIndicator = unlimitedIndicator;
    this.unlimitedStateTv = unlimitedStateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agent_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agentAddBtn;
      ShapeableImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }
      id = R.id.agentInputClearBtn;
      ImageButton inputClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputClearBtn == null) {
        break missingId;
      }
      id = R.id.agentInputEt;
      TextInputEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }
      id = R.id.agentMicBtn;
      ShapeableImageView micBtn = ViewBindings.findChildViewById(rootView, id);
      if (micBtn == null) {
        break missingId;
      }
      id = R.id.agentModeBtn;
      TextView modeBtn = ViewBindings.findChildViewById(rootView, id);
      if (modeBtn == null) {
        break missingId;
      }
      id = R.id.agentModelPickerBtn;
      ShapeableImageView modelPickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (modelPickerBtn == null) {
        break missingId;
      }
      id = R.id.agentRecordingCancelBtn;
      ShapeableImageView recordingCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordingCancelBtn == null) {
        break missingId;
      }
      id = R.id.agentRecordingConfirmBtn;
      ShapeableImageView recordingConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordingConfirmBtn == null) {
        break missingId;
      }
      id = R.id.agentRecordingGroup;
      LinearLayout recordingGroup = ViewBindings.findChildViewById(rootView, id);
      if (recordingGroup == null) {
        break missingId;
      }
      id = R.id.agentRecordingTimeTv;
      TextView recordingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimeTv == null) {
        break missingId;
      }
      id = R.id.agentRecordingWaveform;
      VoiceWaveformView recordingWaveform = ViewBindings.findChildViewById(rootView, id);
      if (recordingWaveform == null) {
        break missingId;
      }
      id = R.id.agentSendBtn;
      ShapeableImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }
      id = R.id.agentStopProgress;
      CircularProgressIndicator stopProgress = ViewBindings.findChildViewById(rootView, id);
      if (stopProgress == null) {
        break missingId;
      }
      id = R.id.agentUnlimitedIcon;
      ImageView unlimitedIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedIcon == null) {
        break missingId;
      }
      id = R.id.agentUnlimitedIndicator;
      LinearLayout unlimitedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedIndicator == null) {
        break missingId;
      }
      id = R.id.agentUnlimitedStateTv;
      TextView unlimitedStateTv = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedStateTv == null) {
        break missingId;
      }
      return new AgentInputBinding((ConstraintLayout) rootView, addBtn, (ConstraintLayout) rootView, inputClearBtn, inputEt, micBtn, modeBtn, modelPickerBtn, recordingCancelBtn, recordingConfirmBtn, recordingGroup, recordingTimeTv, recordingWaveform, sendBtn, stopProgress, unlimitedIcon, unlimitedIndicator, unlimitedStateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
