package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** Binding of sfx_generator_options_modal.xml: the sound effects generator's options sheet. */
public final class SfxGeneratorOptionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView closeButtonIv;

  @NonNull
  public final LinearLayout folderSelectorBtn;

  @NonNull
  public final TextView folderNameTv;

  @NonNull
  public final MaterialCardView durationRow;

  @NonNull
  public final TextView durationValueTv;

  @NonNull
  public final SwitchMaterial loopSwitch;

  @NonNull
  public final ImageView buttonMinus;

  @NonNull
  public final TextView numberDisplay;

  @NonNull
  public final ImageView buttonPlus;

  @NonNull
  public final ImageView influenceInfoIv;

  @NonNull
  public final TextView influenceValueTv;

  @NonNull
  public final Slider influenceSlider;

  private SfxGeneratorOptionsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView closeButtonIv, @NonNull LinearLayout folderSelectorBtn, @NonNull TextView folderNameTv, @NonNull MaterialCardView durationRow, @NonNull TextView durationValueTv, @NonNull SwitchMaterial loopSwitch, @NonNull ImageView buttonMinus, @NonNull TextView numberDisplay, @NonNull ImageView buttonPlus, @NonNull ImageView influenceInfoIv, @NonNull TextView influenceValueTv, @NonNull Slider influenceSlider) {
    this.rootView = rootView;
    this.closeButtonIv = closeButtonIv;
    this.folderSelectorBtn = folderSelectorBtn;
    this.folderNameTv = folderNameTv;
    this.durationRow = durationRow;
    this.durationValueTv = durationValueTv;
    this.loopSwitch = loopSwitch;
    this.buttonMinus = buttonMinus;
    this.numberDisplay = numberDisplay;
    this.buttonPlus = buttonPlus;
    this.influenceInfoIv = influenceInfoIv;
    this.influenceValueTv = influenceValueTv;
    this.influenceSlider = influenceSlider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SfxGeneratorOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SfxGeneratorOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sfx_generator_options_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SfxGeneratorOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButtonIv;
      ImageView closeButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonIv == null) {
        break missingId;
      }
      id = R.id.folderSelectorBtn;
      LinearLayout folderSelectorBtn = ViewBindings.findChildViewById(rootView, id);
      if (folderSelectorBtn == null) {
        break missingId;
      }
      id = R.id.folderNameTv;
      TextView folderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (folderNameTv == null) {
        break missingId;
      }
      id = R.id.durationRow;
      MaterialCardView durationRow = ViewBindings.findChildViewById(rootView, id);
      if (durationRow == null) {
        break missingId;
      }
      id = R.id.durationValueTv;
      TextView durationValueTv = ViewBindings.findChildViewById(rootView, id);
      if (durationValueTv == null) {
        break missingId;
      }
      id = R.id.loopSwitch;
      SwitchMaterial loopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (loopSwitch == null) {
        break missingId;
      }
      id = R.id.buttonMinus;
      ImageView buttonMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinus == null) {
        break missingId;
      }
      id = R.id.numberDisplay;
      TextView numberDisplay = ViewBindings.findChildViewById(rootView, id);
      if (numberDisplay == null) {
        break missingId;
      }
      id = R.id.buttonPlus;
      ImageView buttonPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlus == null) {
        break missingId;
      }
      id = R.id.influenceInfoIv;
      ImageView influenceInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (influenceInfoIv == null) {
        break missingId;
      }
      id = R.id.influenceValueTv;
      TextView influenceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (influenceValueTv == null) {
        break missingId;
      }
      id = R.id.influenceSlider;
      Slider influenceSlider = ViewBindings.findChildViewById(rootView, id);
      if (influenceSlider == null) {
        break missingId;
      }
      return new SfxGeneratorOptionsBinding((CoordinatorLayout) rootView, closeButtonIv, folderSelectorBtn, folderNameTv, durationRow, durationValueTv, loopSwitch, buttonMinus, numberDisplay, buttonPlus, influenceInfoIv, influenceValueTv, influenceSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
