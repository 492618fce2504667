package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;

/** Binding of create_voice.xml: the create-voice form (name, gender, language, accent, samples, icon). */
public final class CreateVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView customTitleTb;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final View genderCard;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final View languageCard;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final View accentCard;

  @NonNull
  public final TextView accentTv;

  @NonNull
  public final TextView audioCounterTv;

  @NonNull
  public final View audioDropzone;

  @NonNull
  public final View uploadBtn;

  @NonNull
  public final View audioActionsCompact;

  @NonNull
  public final View uploadCompactBtn;

  @NonNull
  public final RecyclerView samplesRv;

  @NonNull
  public final View imageDropzone;

  @NonNull
  public final View imagePreviewContainer;

  @NonNull
  public final ImageView previewImageIv;

  @NonNull
  public final View removeImageBtn;

  @NonNull
  public final View cancelBtn;

  @NonNull
  public final MaterialButton createBtn;

  @NonNull
  public final View loadingOverlay;

  private CreateVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView customTitleTb, @NonNull EditText nameEt, @NonNull View genderCard, @NonNull TextView genderTv, @NonNull View languageCard, @NonNull TextView languageTv, @NonNull View accentCard, @NonNull TextView accentTv, @NonNull TextView audioCounterTv, @NonNull View audioDropzone, @NonNull View uploadBtn, @NonNull View audioActionsCompact, @NonNull View uploadCompactBtn, @NonNull RecyclerView samplesRv, @NonNull View imageDropzone, @NonNull View imagePreviewContainer, @NonNull ImageView previewImageIv, @NonNull View removeImageBtn, @NonNull View cancelBtn, @NonNull MaterialButton createBtn, @NonNull View loadingOverlay) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.customTitleTb = customTitleTb;
    this.nameEt = nameEt;
    this.genderCard = genderCard;
    this.genderTv = genderTv;
    this.languageCard = languageCard;
    this.languageTv = languageTv;
    this.accentCard = accentCard;
    this.accentTv = accentTv;
    this.audioCounterTv = audioCounterTv;
    this.audioDropzone = audioDropzone;
    this.uploadBtn = uploadBtn;
    this.audioActionsCompact = audioActionsCompact;
    this.uploadCompactBtn = uploadCompactBtn;
    this.samplesRv = samplesRv;
    this.imageDropzone = imageDropzone;
    this.imagePreviewContainer = imagePreviewContainer;
    this.previewImageIv = previewImageIv;
    this.removeImageBtn = removeImageBtn;
    this.cancelBtn = cancelBtn;
    this.createBtn = createBtn;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.customTitleTb;
      TextView customTitleTb = ViewBindings.findChildViewById(rootView, id);
      if (customTitleTb == null) {
        break missingId;
      }
      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }
      id = R.id.genderCard;
      View genderCard = ViewBindings.findChildViewById(rootView, id);
      if (genderCard == null) {
        break missingId;
      }
      id = R.id.genderTv;
      TextView genderTv = ViewBindings.findChildViewById(rootView, id);
      if (genderTv == null) {
        break missingId;
      }
      id = R.id.languageCard;
      View languageCard = ViewBindings.findChildViewById(rootView, id);
      if (languageCard == null) {
        break missingId;
      }
      id = R.id.languageTv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }
      id = R.id.accentCard;
      View accentCard = ViewBindings.findChildViewById(rootView, id);
      if (accentCard == null) {
        break missingId;
      }
      id = R.id.accentTv;
      TextView accentTv = ViewBindings.findChildViewById(rootView, id);
      if (accentTv == null) {
        break missingId;
      }
      id = R.id.audioCounterTv;
      TextView audioCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (audioCounterTv == null) {
        break missingId;
      }
      id = R.id.audioDropzone;
      View audioDropzone = ViewBindings.findChildViewById(rootView, id);
      if (audioDropzone == null) {
        break missingId;
      }
      id = R.id.uploadBtn;
      View uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }
      id = R.id.audioActionsCompact;
      View audioActionsCompact = ViewBindings.findChildViewById(rootView, id);
      if (audioActionsCompact == null) {
        break missingId;
      }
      id = R.id.uploadCompactBtn;
      View uploadCompactBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadCompactBtn == null) {
        break missingId;
      }
      id = R.id.samplesRv;
      RecyclerView samplesRv = ViewBindings.findChildViewById(rootView, id);
      if (samplesRv == null) {
        break missingId;
      }
      id = R.id.imageDropzone;
      View imageDropzone = ViewBindings.findChildViewById(rootView, id);
      if (imageDropzone == null) {
        break missingId;
      }
      id = R.id.imagePreviewContainer;
      View imagePreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewContainer == null) {
        break missingId;
      }
      id = R.id.previewImageIv;
      ImageView previewImageIv = ViewBindings.findChildViewById(rootView, id);
      if (previewImageIv == null) {
        break missingId;
      }
      id = R.id.removeImageBtn;
      View removeImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeImageBtn == null) {
        break missingId;
      }
      id = R.id.cancelBtn;
      View cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }
      id = R.id.createBtn;
      MaterialButton createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }
      id = R.id.loadingOverlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }
      return new CreateVoiceBinding((ConstraintLayout) rootView, toolbar, customTitleTb, nameEt, genderCard, genderTv, languageCard, languageTv, accentCard, accentTv, audioCounterTv, audioDropzone, uploadBtn, audioActionsCompact, uploadCompactBtn, samplesRv, imageDropzone, imagePreviewContainer, previewImageIv, removeImageBtn, cancelBtn, createBtn, loadingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
