/*
 * Process-wide entry point for sending events. initialize builds a ServiceScope once from a
 * context, and getInstance returns the runtime that scope's provider supplies. Each runtime holds
 * two clocks, an event store and a work scheduler, and queues an initializer task when
 * constructed. buildTransport turns a destination into a handle that carries its encodings, an
 * encoded destination context and this runtime.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;

public final class TransportRuntime {
    /**
     * Volatile and checked twice in initialize, so concurrent first calls build only one scope.
     */
    public static volatile ServiceScope instance;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final TimeSource uptimeClock;
    public final TimeSource wallClock;

    public TransportRuntime(TimeSource uptimeClock, TimeSource wallClock, EventStore eventStore, WorkScheduler workScheduler, Initializer initializer) {
        this.uptimeClock = uptimeClock;
        this.wallClock = wallClock;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        // The task is queued on the initializer's executor rather than run inline, so the
        // constructor does not wait for it.
        initializer.executor.execute(new DismissRunnable(initializer, (byte) 7));
    }

    public static TransportRuntime getInstance() {
        ServiceScope serviceScope = instance;
        if (serviceScope != null) {
            // Each call goes through the scope's provider, so whether the same runtime comes back
            // depends on that provider.
            return serviceScope.telemetryProvider.get();
        }
        WindowInsetsHandler.throwIllegalState("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    AnalyticsTracker analyticsTracker = new AnalyticsTracker();
                    // getClass serves as a null check on context before it is stored.
                    context.getClass();
                    analyticsTracker.context = context;
                    instance = analyticsTracker.build();
                }
            }
        }
    }

    public final TransportHandle buildTransport(DestinationConfig destination) {
        Set encodings = destination != null ? Collections.unmodifiableSet(DestinationConfig.ENCODINGS) : Collections.singleton(new PayloadEncoding("proto"));
        destination.getClass();
        String endpoint = destination.endpoint;
        String extra = destination.extra;
        // Destination extras are encoded as "1$<endpoint>\<extra>"
        byte[] bytes = (extra == null && endpoint == null) ? null : SwitchDispatcher.concatFourStrings("1$", endpoint, "\\", extra == null ? "" : extra).getBytes(Charset.forName("UTF-8"));
        EventPriority priority = EventPriority.DEFAULT;
        // The context uses the backend name cct and the default priority.
        DestinationContext destinationContext = new DestinationContext("cct", bytes, priority);
        return new TransportHandle(encodings, destinationContext, this);
    }
}
