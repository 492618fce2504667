/*
 * A two-argument callback from the filters screen that turns a UI change into a view model action
 * chosen by the kind byte. Kind 0 takes a section key and its new state, and any other kind takes
 * two integers as a range. Both paths return the unit value.
 */
package unnamed;

public final class FiltersEventDispatcher implements TwoArgFunction {
    public final byte kind;
    public final FiltersFragment fragment;

    public FiltersEventDispatcher(FiltersFragment filtersFragment, byte kind) {
        this.kind = kind;
        this.fragment = filtersFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        FiltersFragment filtersFragment = this.fragment;
        switch (kind) {
            case 0:
                String key = (String) obj;
                FilterSectionState filterSectionState = (FilterSectionState) obj2;
                // Both arguments are null-checked through getClass before the action is built.
                key.getClass();
                filterSectionState.getClass();
                filtersFragment.getViewModel().onAction(new FiltersViewModel.ApplyFilters.SectionStateChanged(key, filterSectionState));
                return UnitValue.INSTANCE;
            default:
                // Unboxing throws if either argument is null or is not an Integer.
                int first = ((Integer) obj).intValue();
                int second = ((Integer) obj2).intValue();
                filtersFragment.getViewModel().onAction(new FiltersViewModel.ApplyFilters.RangeChanged(first, second));
                return UnitValue.INSTANCE;
        }
    }
}
