/*
 * Firebase ComponentFactory that forwards create to one registrar factory method, chosen by the
 * registrarIndex byte fixed at construction. Indexes 0 and 1 call two different ExecutorsRegistrar
 * methods, 2 calls the performance registrar and 3 calls the sessions registrar. Any other value
 * reaches TransportRegistrar.c.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class RegistrarComponentFactory implements ComponentFactory {

    public final byte registrarIndex;

    public RegistrarComponentFactory(byte registrarIndex) {
        this.registrarIndex = registrarIndex;
    }

    @Override
    public final Object create(ComponentContainer container) {
        return switch (registrarIndex) {
            case 0 -> {
                Object obj = ExecutorsRegistrar.g(container);
                yield obj;
            }
            case 1 -> {
                Object obj = ExecutorsRegistrar.d(container);
                yield obj;
            }
            case 2 -> {
                Object firebasePerfRegistrar = FirebasePerfRegistrar.a(container);
                yield firebasePerfRegistrar;
            }
            case 3 -> {
                Object firebaseSessionsRegistrar = FirebaseSessionsRegistrar.a(container);
                yield firebaseSessionsRegistrar;
            }
            // Default also catches negative and unlisted byte values, so a bad index yields the
            // transport component instead of an error.
            default -> {
                Object transportFactory = TransportRegistrar.c(container);
                yield transportFactory;
            }
        };
    }

}
