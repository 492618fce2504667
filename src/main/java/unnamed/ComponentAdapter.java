/*
 * Builds an object for the component container by passing the stored source and the container to
 * one of two static Component methods, chosen by the kind byte.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentAdapter implements ComponentFactory {
  public final byte kind;
  public final Object source;

  public ComponentAdapter(Object source, byte kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object create(ComponentContainer container) {
    // Kind 0 goes to Component.e, and any other byte value falls through to Component.a.
    switch (kind) {
      case 0:
        return Component.e(source, container);
      default:
        return Component.a(source, container);
    }
  }
}
