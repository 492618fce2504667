/*
 * Every instance of a subclass adds itself to the shared static set when constructed and is never
 * removed here, so the set keeps each created instance reachable.
 */
package unnamed;

import java.util.HashSet;

public abstract class InstanceRegistry {
    public static final HashSet instances = new HashSet();

    public InstanceRegistry() {
        instances.add(this);
    }

    public static final class FirstRegistered extends InstanceRegistry {}
    public static final class SecondRegistered extends InstanceRegistry {}
}
