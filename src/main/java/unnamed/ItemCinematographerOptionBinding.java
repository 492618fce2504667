// Written from its callers CinematographerOptionAdapter and CenterScaleLayoutManager: view binding of res/layout/item_cinematographer_option.xml.
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;

/** One cinematographer option: a card with its icon and label; the card is the root. */
public final class ItemCinematographerOptionBinding implements ViewBinding {
    public final MaterialCardView root;
    public final MaterialCardView cardView;
    public final ImageView optionIcon;
    public final TextView optionLabel;

    public ItemCinematographerOptionBinding(MaterialCardView root, ImageView optionIcon, TextView optionLabel) {
        this.root = root;
        this.cardView = root;
        this.optionIcon = optionIcon;
        this.optionLabel = optionLabel;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static ItemCinematographerOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cinematographer_option, parent, attachToParent);
        return new ItemCinematographerOptionBinding((MaterialCardView) root,
                root.findViewById(R.id.optionIcon), root.findViewById(R.id.optionLabel));
    }
}
