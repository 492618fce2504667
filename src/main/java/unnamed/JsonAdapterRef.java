/*
 * A runtime-retained annotation for types and fields that names a class in value; nullSafe is true
 * when left out.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface JsonAdapterRef {
    boolean nullSafe() default true;

    Class<?> value();
}
