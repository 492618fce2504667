/*
 * Firebase component factory that hands create to one of three registrar helpers, chosen by the
 * kind byte given at construction, and passes along the stored target. Kind 0 goes to Component.d.
 * Kind 1 casts the target to FirebaseInAppMessagingRegistrar. Any other kind casts it to Qualified
 * for FirebasePerfRegistrar.b, so the target's type must match the kind or the cast throws.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;

public final class ComponentCreator implements ComponentFactory {

  public final byte kind;

  public final Object target;

  public ComponentCreator(Object target, byte kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object create(ComponentContainer container) {
    byte i = this.kind;
    Object obj = this.target;
    switch (i) {
      case 0:
        return Component.d(obj, container);
      case 1:
        return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) obj, container);
      // Reached for every kind other than 0 and 1, for example 2.
      default:
        return FirebasePerfRegistrar.b((Qualified) obj, container);
    }
  }
}
