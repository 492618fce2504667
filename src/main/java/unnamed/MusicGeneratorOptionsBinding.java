package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** Binding of music_generator_options_modal.xml: the music generator's options sheet. */
public final class MusicGeneratorOptionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView durationModeLongCard;

  @NonNull
  public final TextView durationModeLongTv;

  @NonNull
  public final LinearLayout durationModeSection;

  @NonNull
  public final MaterialCardView durationModeShortCard;

  @NonNull
  public final TextView durationModeShortTv;

  @NonNull
  public final MaterialCardView durationRow;

  @NonNull
  public final TextView durationValueTv;

  @NonNull
  public final TextView folderNameTv;

  @NonNull
  public final LinearLayout folderSelectorBtn;

  @NonNull
  public final ConstraintLayout folderSelectorContainer;

  @NonNull
  public final View instrumentalDivider;

  @NonNull
  public final ConstraintLayout instrumentalRow;

  @NonNull
  public final SwitchMaterial instrumentalSwitch;

  @NonNull
  public final MaterialCardView modelRow;

  @NonNull
  public final TextView modelValueTv;

  @NonNull
  public final MaterialCardView outputFormatRow;

  @NonNull
  public final TextView outputFormatValueTv;

  @NonNull
  public final ImageView closeButtonIv;

  private MusicGeneratorOptionsBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialCardView durationModeLongCard, @NonNull TextView durationModeLongTv, @NonNull LinearLayout durationModeSection, @NonNull MaterialCardView durationModeShortCard, @NonNull TextView durationModeShortTv, @NonNull MaterialCardView durationRow, @NonNull TextView durationValueTv, @NonNull TextView folderNameTv, @NonNull LinearLayout folderSelectorBtn, @NonNull ConstraintLayout folderSelectorContainer, @NonNull View instrumentalDivider, @NonNull ConstraintLayout instrumentalRow, @NonNull SwitchMaterial instrumentalSwitch, @NonNull MaterialCardView modelRow, @NonNull TextView modelValueTv, @NonNull MaterialCardView outputFormatRow, @NonNull TextView outputFormatValueTv, @NonNull ImageView closeButtonIv) {
    this.rootView = rootView;
    this.durationModeLongCard = durationModeLongCard;
    this.durationModeLongTv = durationModeLongTv;
    this.durationModeSection = durationModeSection;
    this.durationModeShortCard = durationModeShortCard;
    this.durationModeShortTv = durationModeShortTv;
    this.durationRow = durationRow;
    this.durationValueTv = durationValueTv;
    this.folderNameTv = folderNameTv;
    this.folderSelectorBtn = folderSelectorBtn;
    this.folderSelectorContainer = folderSelectorContainer;
    this.instrumentalDivider = instrumentalDivider;
    this.instrumentalRow = instrumentalRow;
    this.instrumentalSwitch = instrumentalSwitch;
    this.modelRow = modelRow;
    this.modelValueTv = modelValueTv;
    this.outputFormatRow = outputFormatRow;
    this.outputFormatValueTv = outputFormatValueTv;
    this.closeButtonIv = closeButtonIv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicGeneratorOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicGeneratorOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_generator_options_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicGeneratorOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.durationModeLongCard;
      MaterialCardView durationModeLongCard = ViewBindings.findChildViewById(rootView, id);
      if (durationModeLongCard == null) {
        break missingId;
      }
      id = R.id.durationModeLongTv;
      TextView durationModeLongTv = ViewBindings.findChildViewById(rootView, id);
      if (durationModeLongTv == null) {
        break missingId;
      }
      id = R.id.durationModeSection;
      LinearLayout durationModeSection = ViewBindings.findChildViewById(rootView, id);
      if (durationModeSection == null) {
        break missingId;
      }
      id = R.id.durationModeShortCard;
      MaterialCardView durationModeShortCard = ViewBindings.findChildViewById(rootView, id);
      if (durationModeShortCard == null) {
        break missingId;
      }
      id = R.id.durationModeShortTv;
      TextView durationModeShortTv = ViewBindings.findChildViewById(rootView, id);
      if (durationModeShortTv == null) {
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
      id = R.id.folderNameTv;
      TextView folderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (folderNameTv == null) {
        break missingId;
      }
      id = R.id.folderSelectorBtn;
      LinearLayout folderSelectorBtn = ViewBindings.findChildViewById(rootView, id);
      if (folderSelectorBtn == null) {
        break missingId;
      }
      id = R.id.folderSelectorContainer;
      ConstraintLayout folderSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (folderSelectorContainer == null) {
        break missingId;
      }
      id = R.id.instrumentalDivider;
      View instrumentalDivider = ViewBindings.findChildViewById(rootView, id);
      if (instrumentalDivider == null) {
        break missingId;
      }
      id = R.id.instrumentalRow;
      ConstraintLayout instrumentalRow = ViewBindings.findChildViewById(rootView, id);
      if (instrumentalRow == null) {
        break missingId;
      }
      id = R.id.instrumentalSwitch;
      SwitchMaterial instrumentalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (instrumentalSwitch == null) {
        break missingId;
      }
      id = R.id.modelRow;
      MaterialCardView modelRow = ViewBindings.findChildViewById(rootView, id);
      if (modelRow == null) {
        break missingId;
      }
      id = R.id.modelValueTv;
      TextView modelValueTv = ViewBindings.findChildViewById(rootView, id);
      if (modelValueTv == null) {
        break missingId;
      }
      id = R.id.outputFormatRow;
      MaterialCardView outputFormatRow = ViewBindings.findChildViewById(rootView, id);
      if (outputFormatRow == null) {
        break missingId;
      }
      id = R.id.outputFormatValueTv;
      TextView outputFormatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (outputFormatValueTv == null) {
        break missingId;
      }
      id = R.id.closeButtonIv;
      ImageView closeButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonIv == null) {
        break missingId;
      }
      return new MusicGeneratorOptionsBinding((CoordinatorLayout) rootView, durationModeLongCard, durationModeLongTv, durationModeSection, durationModeShortCard, durationModeShortTv, durationRow, durationValueTv, folderNameTv, folderSelectorBtn, folderSelectorContainer, instrumentalDivider, instrumentalRow, instrumentalSwitch, modelRow, modelValueTv, outputFormatRow, outputFormatValueTv, closeButtonIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
