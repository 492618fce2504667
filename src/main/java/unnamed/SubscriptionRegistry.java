/*
 * When the class is first initialized, subscribes an EventObserver built with tag 0 to the shared
 * EventBus under the Dispatcher3 instance; instance is not assigned here.
 */
package unnamed;

public final class SubscriptionRegistry {
    public static volatile ComponentContainer2 instance;

    static {
        // Registers the observer with the shared event bus
        EventBus eventBus = EventBus.instance;
        Dispatcher3 dispatcher = Dispatcher3.getInstance();
        EventObserver observer = new EventObserver((byte) 0);
        eventBus.subscribers.register(dispatcher, new EventBus.Subscriber<>(observer));
    }
}
