/*
 * Single-argument function that forwards to one of two static FiltersConverter conversions, chosen
 * by the type byte.
 */
package unnamed;

import com.daltarel.freepik.features.filters.framework.local.database.models.FiltersConverter;
import kotlin.jvm.functions.Function1;

public final class FiltersConverterAdapter implements Function1 {
    public final byte type;
    public final FiltersConverter converter;


    public FiltersConverterAdapter(FiltersConverter converter, byte type) {
        this.type = type;
        this.converter = converter;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.type) {
            // Type 0 converts a ResolutionFilter; the argument is cast, so any other value type
            // throws ClassCastException.
            case 0:
                return FiltersConverter.convertResolution(this.converter, (ResolutionFilter) value);
            // Every type other than 0 treats the argument as a FileFormat.
            default:
                return FiltersConverter.convertFileFormat(this.converter, (FileFormat) value);
        }
    }
}
