/*
 * Marks a method parameter with a string value and an encoded flag, false unless set, kept at
 * runtime for reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ParameterValue {
    String value();

    boolean encoded() default false;
}
