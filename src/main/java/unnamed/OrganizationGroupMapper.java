/*
 * State reducer for one organization group, built on FilterState.copy. Kind 0 adds the group's id
 * to the selection. Any other kind removes the group from the list and from the selection and
 * attaches a deletion message.
 */
package unnamed;

import com.daltarel.freepik.R;

import java.util.ArrayList;
import java.util.Set;

public final class OrganizationGroupMapper implements OneArgFunction {
    public final byte kind;
    public final FilterHolder filterHolder;

    public OrganizationGroupMapper(FilterHolder filterHolder, byte kind) {
        this.kind = kind;
        this.filterHolder = filterHolder;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        FilterHolder filterHolder = this.filterHolder;
        switch (kind) {
            case 0:
                FilterSettings.FilterState filterState = (FilterSettings.FilterState) value;
                filterState.getClass();
                Set<Long> set = filterState.selectedIds;
                // Only selectedIds gets a new value here, built by SetUtils.add from the holder's
                // group id and the current set.
                return FilterSettings.FilterState.copy(filterState, null, null, null, null, false, false, false, 0, false, false, SetUtils.add(filterHolder.groupId, set), null, null, null, null, null, 113663);
            default:
                FilterSettings.FilterState filterState2 = (FilterSettings.FilterState) value;
                Iterable items = filterState2.items;
                ArrayList arrayList = new ArrayList<>();
                // Keep every group except the deleted one
                for (Object item : items) {
                    // Matching is by id alone, so every entry carrying that id is dropped.
                    if (((Group2) item).id != filterHolder.groupId) {
                        arrayList.add(item);
                    }
                }
                Set<Long> set2 = filterState2.selectedIds;
                // The filtered list and the reduced selection go into the copy together with a
                // UiMessage for organization_group_deleted.
                return FilterSettings.FilterState.copy(filterState2, null, arrayList, null, null, false, false, false, 0, false, false, SetUtils.remove(filterHolder.groupId, set2), null, new UiMessage(R.string.organization_group_deleted, 6, null), null, null, null, 125949);
        }
    }
}
