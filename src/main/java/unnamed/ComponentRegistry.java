package unnamed;

import java.util.ArrayList;
import com.google.firebase.components.ComponentFactory;

/**
 * Holds registered entries, each pairing a type with its factory.
 */
public final class ComponentRegistry {

	public final ArrayList entries = new ArrayList<>();


	/**
	 * Pairs a class with the factory registered for it.
	 */
	public static final class RegistryEntry<T> {
		public final Class<T> type;
		public final ComponentFactory<T> factory;

		public RegistryEntry(Class<T> type, ComponentFactory<T> factory) {
			this.type = type;
			this.factory = factory;
		}
	}
}
