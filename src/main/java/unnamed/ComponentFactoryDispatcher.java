/*
 * Adapts one ComponentFactory class to four Firebase registrars' static factory methods, picking
 * one by the kind byte fixed at construction and passing the container through unchanged.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class ComponentFactoryDispatcher implements ComponentFactory {
    public final byte kind;

    public ComponentFactoryDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                return ExecutorsRegistrar.e(componentContainer);
            case 1:
                return FirebasePerfRegistrar.a(componentContainer);
            case 2:
                return FirebaseSessionsRegistrar.b(componentContainer);
            // Kinds other than 0, 1 and 2, including negative bytes, all go to TransportRegistrar.
            default:
                return TransportRegistrar.c(componentContainer);
        }
    }
}
