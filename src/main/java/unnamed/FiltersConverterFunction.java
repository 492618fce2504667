/*
 * Wraps one FiltersConverter mapping as a OneArgFunction: kind 0 maps a FilterItem through
 * mapFilterItem and any other kind maps a FilterValueItem through mapFilterValueItem, both with
 * the stored converter.
 */
package unnamed;

import com.daltarel.freepik.features.filters.framework.local.database.models.FiltersConverter;

public final class FiltersConverterFunction implements OneArgFunction {
    public final byte kind;
    public final FiltersConverter converter;

    public FiltersConverterFunction(FiltersConverter converter, byte kind) {
        this.kind = kind;
        this.converter = converter;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must have the type of the chosen branch, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return FiltersConverter.mapFilterItem(converter, (FilterItem) p1);
            default:
                return FiltersConverter.mapFilterValueItem(converter, (FilterValueItem) p1);
        }
    }
}
