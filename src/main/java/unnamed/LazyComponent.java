/*
 * Creates the component lazily on first request and hands the same instance to later callers.
 */
package unnamed;

import com.google.firebase.components.ComponentFactory;

public final class LazyComponent implements b85<Object> {
    public volatile AppComponent2 component;
    public final Object lock = new Object();
    public final ComponentFactory factory;

    public LazyComponent(ComponentFactory componentFactory) {
        this.factory = componentFactory;
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips locking once a component exists. The second check inside the
        // lock stops a waiting thread from calling the factory's a() again after another thread
        // set the field.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.factory.a();
                }
            }
        }
        return this.component;
    }
}
