package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding of generator_option_cell_view.xml: one settings row (icon, title, value) and its lock mask. */
public final class GeneratorOptionCellViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ShapeableImageView lockedMask;

  @NonNull
  public final ImageView optionIconIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  private GeneratorOptionCellViewBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card,
      @NonNull ShapeableImageView lockedMask, @NonNull ImageView optionIconIv, @NonNull TextView titleTv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.card = card;
    this.lockedMask = lockedMask;
    this.optionIconIv = optionIconIv;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneratorOptionCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneratorOptionCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.generator_option_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneratorOptionCellViewBinding bind(@NonNull View rootView) {
    int id = R.id.card;
    MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
    if (card != null) {
      id = R.id.lockedMask;
      ShapeableImageView lockedMask = ViewBindings.findChildViewById(rootView, id);
      if (lockedMask != null) {
        id = R.id.optionIconIv;
        ImageView optionIconIv = ViewBindings.findChildViewById(rootView, id);
        if (optionIconIv != null) {
          id = R.id.titleTv;
          TextView titleTv = ViewBindings.findChildViewById(rootView, id);
          if (titleTv != null) {
            id = R.id.valueTv;
            TextView valueTv = ViewBindings.findChildViewById(rootView, id);
            if (valueTv != null) {
              return new GeneratorOptionCellViewBinding((FrameLayout) rootView, card, lockedMask,
                  optionIconIv, titleTv, valueTv);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
