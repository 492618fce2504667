package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout fragment_voice_filters_modal (the voice filters sheet). */
public final class FragmentVoiceFiltersModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView filtersRv;

  private FragmentVoiceFiltersModalBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView filtersRv) {
    this.rootView = rootView;
    this.filtersRv = filtersRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceFiltersModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceFiltersModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voice_filters_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceFiltersModalBinding bind(@NonNull View rootView) {
    int id = R.id.filtersRv;
    RecyclerView filtersRv = ViewBindings.findChildViewById(rootView, id);
    if (filtersRv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentVoiceFiltersModalBinding((LinearLayout) rootView, filtersRv);
  }
}
