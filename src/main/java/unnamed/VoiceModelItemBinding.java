package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding of voice_model_item.xml: one voice model row with its tag chips. */
public final class VoiceModelItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ChipGroup modelChipsContainer;

  @NonNull
  public final ImageView modelIconIv;

  @NonNull
  public final TextView modelNameTv;

  @NonNull
  public final ShapeableImageView selectedCheckIv;

  public VoiceModelItemBinding(@NonNull MaterialCardView rootView, @NonNull ChipGroup modelChipsContainer, @NonNull ImageView modelIconIv, @NonNull TextView modelNameTv, @NonNull ShapeableImageView selectedCheckIv) {
    this.rootView = rootView;
    this.modelChipsContainer = modelChipsContainer;
    this.modelIconIv = modelIconIv;
    this.modelNameTv = modelNameTv;
    this.selectedCheckIv = selectedCheckIv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_model_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceModelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.modelChipsContainer;
      ChipGroup modelChipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (modelChipsContainer == null) {
        break missingId;
      }

      id = R.id.modelIconIv;
      ImageView modelIconIv = ViewBindings.findChildViewById(rootView, id);
      if (modelIconIv == null) {
        break missingId;
      }

      id = R.id.modelNameTv;
      TextView modelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (modelNameTv == null) {
        break missingId;
      }

      id = R.id.selectedCheckIv;
      ShapeableImageView selectedCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckIv == null) {
        break missingId;
      }

      return new VoiceModelItemBinding((MaterialCardView) rootView, modelChipsContainer, modelIconIv, modelNameTv, selectedCheckIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
