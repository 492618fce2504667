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

/** One navigation row of the projects tab (CategoryAdapter): the card is both the root and the shaped cell. */
public final class LayoutCreationsCategoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView categoryIconIv;

  @NonNull
  public final MaterialCardView selectText;

  @NonNull
  public final TextView titleTv;

  public LayoutCreationsCategoryItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView categoryIconIv,
      @NonNull MaterialCardView selectText, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.categoryIconIv = categoryIconIv;
    this.selectText = selectText;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreationsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.creations_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreationsCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryIconIv;
      ImageView categoryIconIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryIconIv == null) {
        break missingId;
      }
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      MaterialCardView card = (MaterialCardView) rootView;
      return new LayoutCreationsCategoryItemBinding(card, categoryIconIv, card, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
