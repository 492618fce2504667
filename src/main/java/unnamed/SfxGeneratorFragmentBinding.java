package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Binding of sfx_generator_fragment.xml: the sound effects generator screen (prompt box, options, generate). */
public final class SfxGeneratorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View chatBoxGlow;

  @NonNull
  public final View promptShadow;

  @NonNull
  public final FrameLayout chatBox;

  @NonNull
  public final EditText promptEt;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView expandButtonIv;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final LinearLayout resumeOptionsContainer;

  @NonNull
  public final MaterialButton btnGenerate;

  @NonNull
  public final CircularProgressIndicator generateProgress;

  private SfxGeneratorFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull View chatBoxGlow, @NonNull View promptShadow, @NonNull FrameLayout chatBox, @NonNull EditText promptEt, @NonNull ImageView clearButton, @NonNull ImageView expandButtonIv, @NonNull ImageView settingButton, @NonNull LinearLayout resumeOptionsContainer, @NonNull MaterialButton btnGenerate, @NonNull CircularProgressIndicator generateProgress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.chatBoxGlow = chatBoxGlow;
    this.promptShadow = promptShadow;
    this.chatBox = chatBox;
    this.promptEt = promptEt;
    this.clearButton = clearButton;
    this.expandButtonIv = expandButtonIv;
    this.settingButton = settingButton;
    this.resumeOptionsContainer = resumeOptionsContainer;
    this.btnGenerate = btnGenerate;
    this.generateProgress = generateProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SfxGeneratorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SfxGeneratorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sfx_generator_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SfxGeneratorFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.chatBoxGlow;
      View chatBoxGlow = ViewBindings.findChildViewById(rootView, id);
      if (chatBoxGlow == null) {
        break missingId;
      }
      id = R.id.promptShadow;
      View promptShadow = ViewBindings.findChildViewById(rootView, id);
      if (promptShadow == null) {
        break missingId;
      }
      id = R.id.chatBox;
      FrameLayout chatBox = ViewBindings.findChildViewById(rootView, id);
      if (chatBox == null) {
        break missingId;
      }
      id = R.id.promptEt;
      EditText promptEt = ViewBindings.findChildViewById(rootView, id);
      if (promptEt == null) {
        break missingId;
      }
      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.expandButtonIv;
      ImageView expandButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (expandButtonIv == null) {
        break missingId;
      }
      id = R.id.settingButton;
      ImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }
      id = R.id.resumeOptionsContainer;
      LinearLayout resumeOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (resumeOptionsContainer == null) {
        break missingId;
      }
      id = R.id.btnGenerate;
      MaterialButton btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }
      id = R.id.generateProgress;
      CircularProgressIndicator generateProgress = ViewBindings.findChildViewById(rootView, id);
      if (generateProgress == null) {
        break missingId;
      }
      return new SfxGeneratorFragmentBinding((ConstraintLayout) rootView, toolbar, chatBoxGlow, promptShadow, chatBox, promptEt, clearButton, expandButtonIv, settingButton, resumeOptionsContainer, btnGenerate, generateProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
