package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * View binding of layout/fragment_creations_column_selector.xml: the creations display options
 * sheet (columns, date range, grouping, status, tags). CreationsColumnSelectorFragment binds it.
 */
public final class CreationsColumnSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tagsSectionTitle;
    @NonNull
    public final RecyclerView tagsRv;
    @NonNull
    public final MaterialSwitch groupByDateSwitch;
    @NonNull
    public final MaterialCardView chipStatusNoStatus;
    @NonNull
    public final MaterialCardView chipStatusNeedsReview;
    @NonNull
    public final MaterialCardView chipStatusInProgress;
    @NonNull
    public final MaterialCardView chipStatusApproved;
    @NonNull
    public final MaterialCardView chipStatusRejected;
    @NonNull
    public final TextView labelStatusNoStatus;
    @NonNull
    public final TextView labelStatusNeedsReview;
    @NonNull
    public final TextView labelStatusInProgress;
    @NonNull
    public final TextView labelStatusApproved;
    @NonNull
    public final TextView labelStatusRejected;
    @NonNull
    public final HorizontalScrollView statusScrollView;
    @NonNull
    public final MaterialCardView chipDateAny;
    @NonNull
    public final MaterialCardView chipDateToday;
    @NonNull
    public final MaterialCardView chipDateLast7;
    @NonNull
    public final MaterialCardView chipDateCustom;
    @NonNull
    public final TextView labelDateAny;
    @NonNull
    public final TextView labelDateToday;
    @NonNull
    public final TextView labelDateLast7;
    @NonNull
    public final TextView labelDateCustom;
    @NonNull
    public final MaterialCardView chipSingleColumn;
    @NonNull
    public final MaterialCardView chipTwoColumns;
    @NonNull
    public final MaterialCardView chipThreeColumns;
    @NonNull
    public final ImageView iconSingleColumn;
    @NonNull
    public final ImageView iconTwoColumns;
    @NonNull
    public final ImageView iconThreeColumns;
    @NonNull
    public final View statusSectionBadge;
    @NonNull
    public final View tagsSectionBadge;
    @NonNull
    public final View dateRangeSectionBadge;

    private CreationsColumnSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView tagsSectionTitle, @NonNull RecyclerView tagsRv, @NonNull MaterialSwitch groupByDateSwitch, @NonNull MaterialCardView chipStatusNoStatus, @NonNull MaterialCardView chipStatusNeedsReview, @NonNull MaterialCardView chipStatusInProgress, @NonNull MaterialCardView chipStatusApproved, @NonNull MaterialCardView chipStatusRejected, @NonNull TextView labelStatusNoStatus, @NonNull TextView labelStatusNeedsReview, @NonNull TextView labelStatusInProgress, @NonNull TextView labelStatusApproved, @NonNull TextView labelStatusRejected, @NonNull HorizontalScrollView statusScrollView, @NonNull MaterialCardView chipDateAny, @NonNull MaterialCardView chipDateToday, @NonNull MaterialCardView chipDateLast7, @NonNull MaterialCardView chipDateCustom, @NonNull TextView labelDateAny, @NonNull TextView labelDateToday, @NonNull TextView labelDateLast7, @NonNull TextView labelDateCustom, @NonNull MaterialCardView chipSingleColumn, @NonNull MaterialCardView chipTwoColumns, @NonNull MaterialCardView chipThreeColumns, @NonNull ImageView iconSingleColumn, @NonNull ImageView iconTwoColumns, @NonNull ImageView iconThreeColumns, @NonNull View statusSectionBadge, @NonNull View tagsSectionBadge, @NonNull View dateRangeSectionBadge) {
        this.rootView = rootView;
        this.tagsSectionTitle = tagsSectionTitle;
        this.tagsRv = tagsRv;
        this.groupByDateSwitch = groupByDateSwitch;
        this.chipStatusNoStatus = chipStatusNoStatus;
        this.chipStatusNeedsReview = chipStatusNeedsReview;
        this.chipStatusInProgress = chipStatusInProgress;
        this.chipStatusApproved = chipStatusApproved;
        this.chipStatusRejected = chipStatusRejected;
        this.labelStatusNoStatus = labelStatusNoStatus;
        this.labelStatusNeedsReview = labelStatusNeedsReview;
        this.labelStatusInProgress = labelStatusInProgress;
        this.labelStatusApproved = labelStatusApproved;
        this.labelStatusRejected = labelStatusRejected;
        this.statusScrollView = statusScrollView;
        this.chipDateAny = chipDateAny;
        this.chipDateToday = chipDateToday;
        this.chipDateLast7 = chipDateLast7;
        this.chipDateCustom = chipDateCustom;
        this.labelDateAny = labelDateAny;
        this.labelDateToday = labelDateToday;
        this.labelDateLast7 = labelDateLast7;
        this.labelDateCustom = labelDateCustom;
        this.chipSingleColumn = chipSingleColumn;
        this.chipTwoColumns = chipTwoColumns;
        this.chipThreeColumns = chipThreeColumns;
        this.iconSingleColumn = iconSingleColumn;
        this.iconTwoColumns = iconTwoColumns;
        this.iconThreeColumns = iconThreeColumns;
        this.statusSectionBadge = statusSectionBadge;
        this.tagsSectionBadge = tagsSectionBadge;
        this.dateRangeSectionBadge = dateRangeSectionBadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreationsColumnSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_creations_column_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreationsColumnSelectorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tagsSectionTitle;
            TextView tagsSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tagsSectionTitle == null) break missingId;
            id = R.id.tagsRv;
            RecyclerView tagsRv = ViewBindings.findChildViewById(rootView, id);
            if (tagsRv == null) break missingId;
            id = R.id.groupByDateSwitch;
            MaterialSwitch groupByDateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (groupByDateSwitch == null) break missingId;
            id = R.id.chipStatusNoStatus;
            MaterialCardView chipStatusNoStatus = ViewBindings.findChildViewById(rootView, id);
            if (chipStatusNoStatus == null) break missingId;
            id = R.id.chipStatusNeedsReview;
            MaterialCardView chipStatusNeedsReview = ViewBindings.findChildViewById(rootView, id);
            if (chipStatusNeedsReview == null) break missingId;
            id = R.id.chipStatusInProgress;
            MaterialCardView chipStatusInProgress = ViewBindings.findChildViewById(rootView, id);
            if (chipStatusInProgress == null) break missingId;
            id = R.id.chipStatusApproved;
            MaterialCardView chipStatusApproved = ViewBindings.findChildViewById(rootView, id);
            if (chipStatusApproved == null) break missingId;
            id = R.id.chipStatusRejected;
            MaterialCardView chipStatusRejected = ViewBindings.findChildViewById(rootView, id);
            if (chipStatusRejected == null) break missingId;
            id = R.id.labelStatusNoStatus;
            TextView labelStatusNoStatus = ViewBindings.findChildViewById(rootView, id);
            if (labelStatusNoStatus == null) break missingId;
            id = R.id.labelStatusNeedsReview;
            TextView labelStatusNeedsReview = ViewBindings.findChildViewById(rootView, id);
            if (labelStatusNeedsReview == null) break missingId;
            id = R.id.labelStatusInProgress;
            TextView labelStatusInProgress = ViewBindings.findChildViewById(rootView, id);
            if (labelStatusInProgress == null) break missingId;
            id = R.id.labelStatusApproved;
            TextView labelStatusApproved = ViewBindings.findChildViewById(rootView, id);
            if (labelStatusApproved == null) break missingId;
            id = R.id.labelStatusRejected;
            TextView labelStatusRejected = ViewBindings.findChildViewById(rootView, id);
            if (labelStatusRejected == null) break missingId;
            id = R.id.statusScrollView;
            HorizontalScrollView statusScrollView = ViewBindings.findChildViewById(rootView, id);
            if (statusScrollView == null) break missingId;
            id = R.id.chipDateAny;
            MaterialCardView chipDateAny = ViewBindings.findChildViewById(rootView, id);
            if (chipDateAny == null) break missingId;
            id = R.id.chipDateToday;
            MaterialCardView chipDateToday = ViewBindings.findChildViewById(rootView, id);
            if (chipDateToday == null) break missingId;
            id = R.id.chipDateLast7;
            MaterialCardView chipDateLast7 = ViewBindings.findChildViewById(rootView, id);
            if (chipDateLast7 == null) break missingId;
            id = R.id.chipDateCustom;
            MaterialCardView chipDateCustom = ViewBindings.findChildViewById(rootView, id);
            if (chipDateCustom == null) break missingId;
            id = R.id.labelDateAny;
            TextView labelDateAny = ViewBindings.findChildViewById(rootView, id);
            if (labelDateAny == null) break missingId;
            id = R.id.labelDateToday;
            TextView labelDateToday = ViewBindings.findChildViewById(rootView, id);
            if (labelDateToday == null) break missingId;
            id = R.id.labelDateLast7;
            TextView labelDateLast7 = ViewBindings.findChildViewById(rootView, id);
            if (labelDateLast7 == null) break missingId;
            id = R.id.labelDateCustom;
            TextView labelDateCustom = ViewBindings.findChildViewById(rootView, id);
            if (labelDateCustom == null) break missingId;
            id = R.id.chipSingleColumn;
            MaterialCardView chipSingleColumn = ViewBindings.findChildViewById(rootView, id);
            if (chipSingleColumn == null) break missingId;
            id = R.id.chipTwoColumns;
            MaterialCardView chipTwoColumns = ViewBindings.findChildViewById(rootView, id);
            if (chipTwoColumns == null) break missingId;
            id = R.id.chipThreeColumns;
            MaterialCardView chipThreeColumns = ViewBindings.findChildViewById(rootView, id);
            if (chipThreeColumns == null) break missingId;
            id = R.id.iconSingleColumn;
            ImageView iconSingleColumn = ViewBindings.findChildViewById(rootView, id);
            if (iconSingleColumn == null) break missingId;
            id = R.id.iconTwoColumns;
            ImageView iconTwoColumns = ViewBindings.findChildViewById(rootView, id);
            if (iconTwoColumns == null) break missingId;
            id = R.id.iconThreeColumns;
            ImageView iconThreeColumns = ViewBindings.findChildViewById(rootView, id);
            if (iconThreeColumns == null) break missingId;
            id = R.id.statusSectionBadge;
            View statusSectionBadge = ViewBindings.findChildViewById(rootView, id);
            if (statusSectionBadge == null) break missingId;
            id = R.id.tagsSectionBadge;
            View tagsSectionBadge = ViewBindings.findChildViewById(rootView, id);
            if (tagsSectionBadge == null) break missingId;
            id = R.id.dateRangeSectionBadge;
            View dateRangeSectionBadge = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeSectionBadge == null) break missingId;
            return new CreationsColumnSelectorBinding((LinearLayout) rootView, tagsSectionTitle, tagsRv, groupByDateSwitch, chipStatusNoStatus, chipStatusNeedsReview, chipStatusInProgress, chipStatusApproved, chipStatusRejected, labelStatusNoStatus, labelStatusNeedsReview, labelStatusInProgress, labelStatusApproved, labelStatusRejected, statusScrollView, chipDateAny, chipDateToday, chipDateLast7, chipDateCustom, labelDateAny, labelDateToday, labelDateLast7, labelDateCustom, chipSingleColumn, chipTwoColumns, chipThreeColumns, iconSingleColumn, iconTwoColumns, iconThreeColumns, statusSectionBadge, tagsSectionBadge, dateRangeSectionBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
