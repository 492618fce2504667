package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;

/** Binding of voice_pronunciation_modal.xml: the pronunciation list and the word / IPA inputs. */
public final class VoicePronunciationModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout entriesContainer;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final EditText wordEt;

  @NonNull
  public final EditText ipaEt;

  @NonNull
  public final MaterialButton addButton;

  private VoicePronunciationModalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout entriesContainer, @NonNull TextView emptyTv, @NonNull EditText wordEt, @NonNull EditText ipaEt, @NonNull MaterialButton addButton) {
    this.rootView = rootView;
    this.entriesContainer = entriesContainer;
    this.emptyTv = emptyTv;
    this.wordEt = wordEt;
    this.ipaEt = ipaEt;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicePronunciationModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicePronunciationModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_pronunciation_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicePronunciationModalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.entriesContainer;
      LinearLayout entriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (entriesContainer == null) {
        break missingId;
      }
      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }
      id = R.id.wordEt;
      EditText wordEt = ViewBindings.findChildViewById(rootView, id);
      if (wordEt == null) {
        break missingId;
      }
      id = R.id.ipaEt;
      EditText ipaEt = ViewBindings.findChildViewById(rootView, id);
      if (ipaEt == null) {
        break missingId;
      }
      id = R.id.addButton;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }
      return new VoicePronunciationModalBinding((LinearLayout) rootView, entriesContainer, emptyTv, wordEt, ipaEt, addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
