package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/** View binding of layout fragment_voices_modal, in the shape the Android build generates. */
public final class FragmentVoicesModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView filtersBtn;

  @NonNull
  public final ChipGroup activeFiltersChipGroup;

  @NonNull
  public final MaterialButton newVoiceBtn;

  @NonNull
  public final RecyclerView voicesRv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ProgressBar loadingPb;

  private FragmentVoicesModalBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchEditText, @NonNull ImageView clearButton, @NonNull ImageView filtersBtn, @NonNull ChipGroup activeFiltersChipGroup, @NonNull MaterialButton newVoiceBtn, @NonNull RecyclerView voicesRv, @NonNull TextView emptyTv, @NonNull ProgressBar loadingPb) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.clearButton = clearButton;
    this.filtersBtn = filtersBtn;
    this.activeFiltersChipGroup = activeFiltersChipGroup;
    this.newVoiceBtn = newVoiceBtn;
    this.voicesRv = voicesRv;
    this.emptyTv = emptyTv;
    this.loadingPb = loadingPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoicesModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoicesModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voices_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoicesModalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.filtersBtn;
      ImageView filtersBtn = ViewBindings.findChildViewById(rootView, id);
      if (filtersBtn == null) {
        break missingId;
      }

      id = R.id.activeFiltersChipGroup;
      ChipGroup activeFiltersChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (activeFiltersChipGroup == null) {
        break missingId;
      }

      id = R.id.newVoiceBtn;
      MaterialButton newVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (newVoiceBtn == null) {
        break missingId;
      }

      id = R.id.voicesRv;
      RecyclerView voicesRv = ViewBindings.findChildViewById(rootView, id);
      if (voicesRv == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      return new FragmentVoicesModalBinding((ConstraintLayout) rootView, searchEditText, clearButton, filtersBtn, activeFiltersChipGroup, newVoiceBtn, voicesRv, emptyTv, loadingPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
