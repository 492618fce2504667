package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;

/** View binding of item_form_multi_image_add.xml. */
public final class ItemFormMultiImageAddBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final MaterialCardView addCard;

    private ItemFormMultiImageAddBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView addCard) {
        this.rootView = rootView;
        this.addCard = addCard;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormMultiImageAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormMultiImageAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_form_multi_image_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormMultiImageAddBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.addCard;
            MaterialCardView addCard = ViewBindings.findChildViewById(rootView, id);
            if (addCard == null) {
                break missingId;
            }
            return new ItemFormMultiImageAddBinding((FrameLayout) rootView, addCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
