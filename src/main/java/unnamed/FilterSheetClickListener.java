/*
 * Click listener for the my-creations screen. Kind 0 sends a delete-selected event to the view
 * model. Any other kind reads the current view model state and opens a column selector sheet whose
 * arguments carry the current layout and filter settings.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class FilterSheetClickListener implements View.OnClickListener {
    public final MyCreationsFragment target;
    public final byte kind;

    public FilterSheetClickListener(MyCreationsFragment target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        byte kind = this.kind;
        MyCreationsFragment fragment = this.target;
        switch (kind) {
            case 0:
                fragment.getViewModel().onEvent(MyCreationsViewModel.UiEvent.DeleteSelectedCreations.INSTANCE);
                return;
            default:
                // Reads columns, date range, grouping, status filter, tag ids and custom tags from
                // the view model's current state flow value; each field comes from its own fetch
                // of that value.
                int columns = ((MyCreationsViewModel.State) fragment.getViewModel().stateHolder.flow.getValue()).columns;
                DateRange dateRange = ((MyCreationsViewModel.State) fragment.getViewModel().stateHolder.flow.getValue()).dateRange;
                boolean groupByDate = ((MyCreationsViewModel.State) fragment.getViewModel().stateHolder.flow.getValue()).groupByDate;
                CreationStatus statusFilter = ((MyCreationsViewModel.State) fragment.getViewModel().stateHolder.flow.getValue()).statusFilter;
                Set<Long> tagFilterIds = ((MyCreationsViewModel.State) fragment.getViewModel().stateHolder.flow.getValue()).tagFilterIds;
                List customTags = ((MyCreationsViewModel.State) fragment.getViewModel().stateHolder.flow.getValue()).customTags;
                CreationsColumnSelectorFragment columnsSheet = new CreationsColumnSelectorFragment();
                // The sheet receives the settings through this bundle as its fragment arguments;
                // the date range and tag ids are written by ActionUtils helpers rather than
                // directly.
                Bundle initialState = new Bundle();
                initialState.putInt("freepik:creationsColumns", columns);
                ActionUtils.putDateRange(initialState, dateRange);
                initialState.putBoolean("freepik:creationsGroupByDate", groupByDate);
                // A null status filter is stored as a null string; otherwise the enum constant's
                // name is stored.
                String statusName = statusFilter == null ? null : statusFilter.name();
                initialState.putString("freepik:creationStatus", statusName);
                ActionUtils.putTagIds(initialState, tagFilterIds);
                // The custom tags are copied into a new ArrayList because putParcelableArrayList
                // takes only an ArrayList; a null list would throw NullPointerException here.
                initialState.putParcelableArrayList("freepik:creationsCustomTags", new ArrayList(customTags));
                columnsSheet.setArguments(initialState);
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                String sheetTag = CreationsColumnSelectorFragment.class.getSimpleName();
                // The sheet is shown through the fragment's child fragment manager, tagged with
                // the selector class's simple name.
                columnsSheet.show(fragmentManager, sheetTag);
                return;
        }
    }
}
