/*
 * Abstract optional holder. Subclasses decide presence, get, the Supplier fallback in or, orNull,
 * and value equality. It is Serializable with a fixed serial version.
 */
package unnamed;

import java.io.Serializable;

public abstract class OptionalValue<T> implements Serializable {

  private static final long serialVersionUID = 0L;

  public abstract boolean isPresent();

  public abstract T get();

  public abstract T or(com.google.common.base.Supplier<? extends T> supplier);

  public abstract T orNull();

  @Override
  public abstract boolean equals(Object obj);

  @Override
  public abstract int hashCode();
}
