/*
 * Firebase component factory whose byte decides which registrar's creation routine builds the
 * component from the container passed to create.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class ComponentRegistrarFactory implements ComponentFactory {
    public final byte a;

    public ComponentRegistrarFactory(byte p1) {
        a = p1;
    }

    @Override
    public final Object create(ComponentContainer p0) {
        // Kind 0 goes to the executors registrar and 1 to the sessions registrar; any other value,
        // negatives included, goes to the transport registrar.
        switch (a) {
            case 0:
                return ExecutorsRegistrar.a(p0);
            case 1:
                return FirebaseSessionsRegistrar.b(p0);
            default:
                return TransportRegistrar.a(p0);
        }
    }
}
