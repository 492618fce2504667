/*
 * Documented parameter annotation, retained at runtime, with one flag allowUnsafeNonAsciiValues
 * that defaults to false.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.PARAMETER)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NonAsciiAllowed {

    boolean allowUnsafeNonAsciiValues() default false;
}
