package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout/item_creation_cell.xml: one cell of the creation picker grid. */
public final class ItemCreationCellBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final MaterialCardView cellCard;
    @NonNull
    public final TextView cellLabelTv;

    private ItemCreationCellBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cellCard,
            @NonNull TextView cellLabelTv) {
        this.rootView = rootView;
        this.cellCard = cellCard;
        this.cellLabelTv = cellLabelTv;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreationCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_creation_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreationCellBinding bind(@NonNull View rootView) {
        MaterialCardView cellCard = (MaterialCardView) rootView;
        int id = R.id.cellLabelTv;
        TextView cellLabelTv = ViewBindings.findChildViewById(rootView, id);
        if (cellLabelTv != null) {
            return new ItemCreationCellBinding((MaterialCardView) rootView, cellCard, cellLabelTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
