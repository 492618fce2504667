package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;

/** Binding of fragment_form_voice_picker_page.xml: a form page with a voice input. */
public final class FormVoicePickerPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final MaterialCardView coverCard;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageView infoIv;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public final TextView promptTv;

  private FormVoicePickerPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearBtn, @NonNull MaterialCardView coverCard, @NonNull ImageView iconIv, @NonNull ImageView infoIv, @NonNull TextView labelTv, @NonNull ImageView previewIv, @NonNull TextView promptTv) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.coverCard = coverCard;
    this.iconIv = iconIv;
    this.infoIv = infoIv;
    this.labelTv = labelTv;
    this.previewIv = previewIv;
    this.promptTv = promptTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormVoicePickerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormVoicePickerPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_form_voice_picker_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormVoicePickerPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }
      id = R.id.coverCard;
      MaterialCardView coverCard = ViewBindings.findChildViewById(rootView, id);
      if (coverCard == null) {
        break missingId;
      }
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }
      id = R.id.infoIv;
      ImageView infoIv = ViewBindings.findChildViewById(rootView, id);
      if (infoIv == null) {
        break missingId;
      }
      id = R.id.labelTv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }
      id = R.id.previewIv;
      ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }
      id = R.id.promptTv;
      TextView promptTv = ViewBindings.findChildViewById(rootView, id);
      if (promptTv == null) {
        break missingId;
      }
      return new FormVoicePickerPageBinding((ConstraintLayout) rootView, clearBtn, coverCard, iconIv, infoIv, labelTv, previewIv, promptTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
