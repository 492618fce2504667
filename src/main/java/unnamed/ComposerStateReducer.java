/*
 * Reduces a filter composer state by copying it with the mapped group. Kind 0 updates only the
 * group info, and any other kind puts in a new filter group.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComposerStateReducer implements Function1 {
    public final byte kind;
    public final FilterComposerViewModel viewModel;
    public final Group group;

    public ComposerStateReducer(FilterComposerViewModel viewModel, Group group, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.group = group;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Group group = this.group;
        switch (kind) {
            case 0: {
                // Only the group info changes, the rest of the state is copied.
                FilterComposerViewModel.FilterState filterState = (FilterComposerViewModel.FilterState) obj;
                // In the Kotlin copy$default mask, a set bit keeps the old value. 114687 is 131071
                // minus 16384, so bit 14 is the only clear bit. That makes the fifteenth argument,
                // the mapped group, the only value used, and the nulls around it are placeholders.
                return FilterComposerViewModel.FilterState.copy$default(filterState, null, null, null, null, false, false, false, 0, false, false, null, null, null, null, GroupMapper.map(group), null, 114687);
            }
            default: {
                // Starts a fresh filter group with no selection.
                FilterComposerViewModel.FilterState filterState = (FilterComposerViewModel.FilterState) obj;
                GroupInfo map = GroupMapper.map(group);
                SelectionOrigin selectionOrigin = SelectionOrigin.INSTANCE;
                EmptyList list = EmptyList.INSTANCE;
                // 98303 is 131071 minus 32768, so bit 15 is the only clear bit, and only the
                // sixteenth argument, the new FilterGroup, replaces a field.
                return FilterComposerViewModel.FilterState.copy$default(filterState, null, null, null, null, false, false, false, 0, false, false, null, null, null, null, null, new FilterComposerViewModel.FilterGroup(map, "", list, false, selectionOrigin), 98303);
            }
        }
    }
}
