package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * HTTP method and path mapping for an annotated interface method.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpEndpoint {

  /**
   * Runtime retention keeps these values readable through reflection. method is the only element
   * without a default.
   */
  String method();

  String path() default "";

  boolean hasBody() default false;
}
