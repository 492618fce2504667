package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;

/** Binding of voice_changer.xml: the voice changer form (source, voice, output format, change button). */
public final class VoiceChangerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userCredits;

  @NonNull
  public final View sourceTile;

  @NonNull
  public final ImageView sourceImageIv;

  @NonNull
  public final View sourceScrim;

  @NonNull
  public final ImageView sourceIconIv;

  @NonNull
  public final TextView sourceLabelTv;

  @NonNull
  public final ImageView sourceClearIv;

  @NonNull
  public final ProgressBar sourceProgress;

  @NonNull
  public final View voiceTile;

  @NonNull
  public final ImageView voiceImageIv;

  @NonNull
  public final View voiceScrim;

  @NonNull
  public final ImageView voiceIconIv;

  @NonNull
  public final TextView voiceLabelTv;

  @NonNull
  public final ImageView voiceClearIv;

  @NonNull
  public final View outputFormatSelector;

  @NonNull
  public final TextView outputFormatValueTv;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final MaterialButton btnChange;

  @NonNull
  public final ProgressBar changeProgress;

  private VoiceChangerBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView userCredits, @NonNull View sourceTile, @NonNull ImageView sourceImageIv, @NonNull View sourceScrim, @NonNull ImageView sourceIconIv, @NonNull TextView sourceLabelTv, @NonNull ImageView sourceClearIv, @NonNull ProgressBar sourceProgress, @NonNull View voiceTile, @NonNull ImageView voiceImageIv, @NonNull View voiceScrim, @NonNull ImageView voiceIconIv, @NonNull TextView voiceLabelTv, @NonNull ImageView voiceClearIv, @NonNull View outputFormatSelector, @NonNull TextView outputFormatValueTv, @NonNull TextView costTv, @NonNull MaterialButton btnChange, @NonNull ProgressBar changeProgress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.userCredits = userCredits;
    this.sourceTile = sourceTile;
    this.sourceImageIv = sourceImageIv;
    this.sourceScrim = sourceScrim;
    this.sourceIconIv = sourceIconIv;
    this.sourceLabelTv = sourceLabelTv;
    this.sourceClearIv = sourceClearIv;
    this.sourceProgress = sourceProgress;
    this.voiceTile = voiceTile;
    this.voiceImageIv = voiceImageIv;
    this.voiceScrim = voiceScrim;
    this.voiceIconIv = voiceIconIv;
    this.voiceLabelTv = voiceLabelTv;
    this.voiceClearIv = voiceClearIv;
    this.outputFormatSelector = outputFormatSelector;
    this.outputFormatValueTv = outputFormatValueTv;
    this.costTv = costTv;
    this.btnChange = btnChange;
    this.changeProgress = changeProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceChangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_changer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceChangerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.userCredits;
      TextView userCredits = ViewBindings.findChildViewById(rootView, id);
      if (userCredits == null) {
        break missingId;
      }
      id = R.id.sourceTile;
      View sourceTile = ViewBindings.findChildViewById(rootView, id);
      if (sourceTile == null) {
        break missingId;
      }
      id = R.id.sourceImageIv;
      ImageView sourceImageIv = ViewBindings.findChildViewById(rootView, id);
      if (sourceImageIv == null) {
        break missingId;
      }
      id = R.id.sourceScrim;
      View sourceScrim = ViewBindings.findChildViewById(rootView, id);
      if (sourceScrim == null) {
        break missingId;
      }
      id = R.id.sourceIconIv;
      ImageView sourceIconIv = ViewBindings.findChildViewById(rootView, id);
      if (sourceIconIv == null) {
        break missingId;
      }
      id = R.id.sourceLabelTv;
      TextView sourceLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceLabelTv == null) {
        break missingId;
      }
      id = R.id.sourceClearIv;
      ImageView sourceClearIv = ViewBindings.findChildViewById(rootView, id);
      if (sourceClearIv == null) {
        break missingId;
      }
      id = R.id.sourceProgress;
      ProgressBar sourceProgress = ViewBindings.findChildViewById(rootView, id);
      if (sourceProgress == null) {
        break missingId;
      }
      id = R.id.voiceTile;
      View voiceTile = ViewBindings.findChildViewById(rootView, id);
      if (voiceTile == null) {
        break missingId;
      }
      id = R.id.voiceImageIv;
      ImageView voiceImageIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceImageIv == null) {
        break missingId;
      }
      id = R.id.voiceScrim;
      View voiceScrim = ViewBindings.findChildViewById(rootView, id);
      if (voiceScrim == null) {
        break missingId;
      }
      id = R.id.voiceIconIv;
      ImageView voiceIconIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceIconIv == null) {
        break missingId;
      }
      id = R.id.voiceLabelTv;
      TextView voiceLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceLabelTv == null) {
        break missingId;
      }
      id = R.id.voiceClearIv;
      ImageView voiceClearIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceClearIv == null) {
        break missingId;
      }
      id = R.id.outputFormatSelector;
      View outputFormatSelector = ViewBindings.findChildViewById(rootView, id);
      if (outputFormatSelector == null) {
        break missingId;
      }
      id = R.id.outputFormatValueTv;
      TextView outputFormatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (outputFormatValueTv == null) {
        break missingId;
      }
      id = R.id.costTv;
      TextView costTv = ViewBindings.findChildViewById(rootView, id);
      if (costTv == null) {
        break missingId;
      }
      id = R.id.btnChange;
      MaterialButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }
      id = R.id.changeProgress;
      ProgressBar changeProgress = ViewBindings.findChildViewById(rootView, id);
      if (changeProgress == null) {
        break missingId;
      }
      return new VoiceChangerBinding((ConstraintLayout) rootView, toolbar, userCredits, sourceTile, sourceImageIv, sourceScrim, sourceIconIv, sourceLabelTv, sourceClearIv, sourceProgress, voiceTile, voiceImageIv, voiceScrim, voiceIconIv, voiceLabelTv, voiceClearIv, outputFormatSelector, outputFormatValueTv, costTv, btnChange, changeProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
