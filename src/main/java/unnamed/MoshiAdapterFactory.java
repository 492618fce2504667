/*
 * Builds converters backed by Moshi: a and b both look up a JSON adapter for the requested type,
 * using the qualifier annotations found on the element, and wrap it in by7 or cy7 respectively.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class MoshiAdapterFactory extends vi2.a {

    /**
     * A null Moshi is passed to WindowInsetsHandler.throwNullPointer with a message; null is
     * returned only if that call returns normally.
     */
    public static MoshiAdapterFactory create(Moshi moshi) {
        if (moshi != null) {
            return new MoshiAdapterFactory(moshi);
        }
        WindowInsetsHandler.throwNullPointer("moshi == null");
        return null;
    }

    public final Moshi moshi;

    public MoshiAdapterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    @Override
    public vi2 a(Type type, Annotation[] annotations) {
        Set qualifiers = qualifiersOf(annotations);
        JsonAdapter adapter = moshi.c(type, qualifiers, null);
        return new by7(adapter);
    }

    @Override
    public vi2<q1a, ?> b(Type type, Annotation[] annotations, x3a retrofit) {
        Set qualifiers = qualifiersOf(annotations);
        JsonAdapter adapter = moshi.c(type, qualifiers, null);
        return new cy7(adapter);
    }

    public static Set<? extends Annotation> qualifiersOf(Annotation[] annotations) {
        Set result = null;
        for (Annotation annotation : annotations) {
            if (!annotation.annotationType().isAnnotationPresent(uz6.class)) {
                continue;
            }
            if (result == null) {
                result = new LinkedHashSet<>();
            }
            result.add(annotation);
        }
        return result != null
                ? Collections.unmodifiableSet(result)
                : Collections.EMPTY_SET;
    }
}
