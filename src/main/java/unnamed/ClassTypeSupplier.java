/*
 * Wraps a class as a deferred Kotlin Function0: on invoke, variant 0 passes it to bo.app.m8.d and
 * any other variant to bo.app.m8.b, returning that result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ClassTypeSupplier implements Function0 {
  public final byte variant;

  public final Class $tClass;

  public ClassTypeSupplier(Class tClass, byte variant) {
    this.variant = variant;
    $tClass = tClass;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0:
        return bo.app.m8.d($tClass);
      default:
        return bo.app.m8.b($tClass);
    }
  }
}
