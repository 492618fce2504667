package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** Binding of voice_pronunciation_entry.xml: one word with its IPA and a delete button. */
public final class VoicePronunciationEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wordTv;

  @NonNull
  public final TextView ipaTv;

  @NonNull
  public final ImageView deleteIv;

  private VoicePronunciationEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView wordTv, @NonNull TextView ipaTv, @NonNull ImageView deleteIv) {
    this.rootView = rootView;
    this.wordTv = wordTv;
    this.ipaTv = ipaTv;
    this.deleteIv = deleteIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicePronunciationEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicePronunciationEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_pronunciation_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicePronunciationEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wordTv;
      TextView wordTv = ViewBindings.findChildViewById(rootView, id);
      if (wordTv == null) {
        break missingId;
      }
      id = R.id.ipaTv;
      TextView ipaTv = ViewBindings.findChildViewById(rootView, id);
      if (ipaTv == null) {
        break missingId;
      }
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }
      return new VoicePronunciationEntryBinding((LinearLayout) rootView, wordTv, ipaTv, deleteIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
