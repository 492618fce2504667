/*
 * On class load, subscribes a new EventHandler to the default event bus registry through a direct
 * executor.
 */
package unnamed;

public final class AppRegistry {
	public static volatile CameraStateFlow instance;
	static {
		DirectExecutor2 directExecutor = DirectExecutor2.getInstance();
		EventHandler handler = new EventHandler((byte) 0);
		EventBus.DefaultBus.registry.register(directExecutor, new EventBus.Subscriber(handler));
	}

}
