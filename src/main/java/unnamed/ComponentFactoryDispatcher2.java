/*
 * Serves as one Firebase ComponentFactory for three registrars, with the index fixed at
 * construction choosing whose static builder creates the component from the container. Index 0
 * goes to the executors registrar, 1 to the sessions registrar, and any other value to the
 * transport registrar.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class ComponentFactoryDispatcher2 implements ComponentFactory {
    public final byte index;

    public ComponentFactoryDispatcher2(byte index) {
        this.index = index;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (index) {
            case 0:
                return ExecutorsRegistrar.a(container);
            case 1:
                return FirebaseSessionsRegistrar.a(container);
            // Every index other than 0 and 1 lands here, negatives included.
            default:
                return TransportRegistrar.b(container);
        }

    }
}
