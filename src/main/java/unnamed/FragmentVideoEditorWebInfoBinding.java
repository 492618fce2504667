package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;

/** Binding of fragment_video_editor_web_info.xml: the video editor's web info sheet. */
public final class FragmentVideoEditorWebInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton openWebButton;

  public FragmentVideoEditorWebInfoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancelButton, @NonNull MaterialButton openWebButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.openWebButton = openWebButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoEditorWebInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoEditorWebInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_editor_web_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoEditorWebInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.iconIv;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.messageTv;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.openWebButton;
      MaterialButton openWebButton = ViewBindings.findChildViewById(rootView, id);
      if (openWebButton == null) {
        break missingId;
      }

      id = R.id.titleTv;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new FragmentVideoEditorWebInfoBinding((ConstraintLayout) rootView, cancelButton, openWebButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
