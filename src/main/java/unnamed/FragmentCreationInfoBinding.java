package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/** View binding of layout fragment_creation_info (a creation's info sheet). */
public final class FragmentCreationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton copyPromptBtn;

  @NonNull
  public final TextView createdValueTv;

  @NonNull
  public final TextView infoTitleTv;

  @NonNull
  public final ChipGroup metadataChipGroup;

  @NonNull
  public final TextView promptTv;

  public FragmentCreationInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton copyPromptBtn,
      @NonNull TextView createdValueTv, @NonNull TextView infoTitleTv, @NonNull ChipGroup metadataChipGroup,
      @NonNull TextView promptTv) {
    this.rootView = rootView;
    this.copyPromptBtn = copyPromptBtn;
    this.createdValueTv = createdValueTv;
    this.infoTitleTv = infoTitleTv;
    this.metadataChipGroup = metadataChipGroup;
    this.promptTv = promptTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_creation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreationInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copyPromptBtn;
      MaterialButton copyPromptBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyPromptBtn == null) break missingId;
      id = R.id.createdValueTv;
      TextView createdValueTv = ViewBindings.findChildViewById(rootView, id);
      if (createdValueTv == null) break missingId;
      id = R.id.infoTitleTv;
      TextView infoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTv == null) break missingId;
      id = R.id.metadataChipGroup;
      ChipGroup metadataChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (metadataChipGroup == null) break missingId;
      id = R.id.promptTv;
      TextView promptTv = ViewBindings.findChildViewById(rootView, id);
      if (promptTv == null) break missingId;
      return new FragmentCreationInfoBinding((LinearLayout) rootView, copyPromptBtn, createdValueTv,
          infoTitleTv, metadataChipGroup, promptTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
