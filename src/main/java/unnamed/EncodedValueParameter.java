/*
 * Documented annotation for method parameters, kept at runtime, that carries a required string
 * value and an encoded flag that defaults to false.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedValueParameter {
    public boolean encoded() default false;

    public String value();
}
