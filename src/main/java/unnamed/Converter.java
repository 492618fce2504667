/*
 * Declares a conversion from F to T that may throw IOException. The nested factory's lookups
 * return null by default, so subclasses override only the conversions they support.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.ResponseBody;

public interface Converter<F, T> {
    T convert(F value) throws IOException;

    abstract class ConverterFactory {
        public Converter stringConverter(Type type, Annotation[] annotationArr) {
            return null;
        }

        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, RetrofitConfig retrofitConfig) {
            return null;
        }
    }
}
