package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.chip.ChipGroup;

/** View binding of layout/bottom_sheet_stock_filters.xml. */
public final class BottomSheetStockFiltersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView categoryTitleTv;

    @NonNull
    public final ChipGroup categoryChipGroup;

    @NonNull
    public final View indicator;

    @NonNull
    public final TextView subcategoryTitleTv;

    @NonNull
    public final ChipGroup subcategoryChipGroup;

    private BottomSheetStockFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView categoryTitleTv, @NonNull ChipGroup categoryChipGroup, @NonNull View indicator, @NonNull TextView subcategoryTitleTv, @NonNull ChipGroup subcategoryChipGroup) {
        this.rootView = rootView;
        this.categoryTitleTv = categoryTitleTv;
        this.categoryChipGroup = categoryChipGroup;
        this.indicator = indicator;
        this.subcategoryTitleTv = subcategoryTitleTv;
        this.subcategoryChipGroup = subcategoryChipGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetStockFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetStockFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_stock_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetStockFiltersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.categoryTitleTv;
            TextView categoryTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTitleTv == null) {
                break missingId;
            }
            id = R.id.categoryChipGroup;
            ChipGroup categoryChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (categoryChipGroup == null) {
                break missingId;
            }
            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.subcategoryTitleTv;
            TextView subcategoryTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (subcategoryTitleTv == null) {
                break missingId;
            }
            id = R.id.subcategoryChipGroup;
            ChipGroup subcategoryChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (subcategoryChipGroup == null) {
                break missingId;
            }
            return new BottomSheetStockFiltersBinding((ConstraintLayout) rootView, categoryTitleTv, categoryChipGroup, indicator, subcategoryTitleTv, subcategoryChipGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
