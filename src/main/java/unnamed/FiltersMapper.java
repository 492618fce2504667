/*
 * Converts one filter entity with a shared converter; the byte chosen at construction decides
 * whether the entity is converted as a group or as an option.
 */
package unnamed;

import com.daltarel.freepik.features.filters.framework.local.database.models.FiltersConverter;

public final class FiltersMapper implements OneArgFunction {

    public final byte type;
    public final FiltersConverter converter;

    public FiltersMapper(final FiltersConverter converter, final byte type) {
        this.type = type;
        this.converter = converter;
    }

    @Override
    public final Object invoke(final Object filtersEntity) {
        final byte type = this.type;
        final FiltersConverter filtersConverter = this.converter;
        // Type 0 casts the argument to FilterGroup and every other value casts it to FilterOption,
        // so an argument of the other kind throws ClassCastException.
        switch (type) {
            case 0:
                return FiltersConverter.convertGroup(filtersConverter, (FilterGroup) filtersEntity);
            default:
                return FiltersConverter.convertOption(filtersConverter, (FilterOption) filtersEntity);
        }
    }
}
