package unnamed;

public interface TargetNameConfig<T> extends androidx.camera.core.impl.s {
    /** Option holding the name of the target. */
    androidx.camera.core.impl.c TARGET_NAME = androidx.camera.core.impl.i.a.a(String.class, "camerax.core.target.name");
    /** Option holding the class of the target. */
    androidx.camera.core.impl.c TARGET_CLASS = androidx.camera.core.impl.i.a.a(Class.class, "camerax.core.target.class");

    /**
     * Both getters read TARGET_NAME. TARGET_CLASS has no getter in this interface.
     */
    default String getTargetName() {
        return (String) a(TARGET_NAME);
    }

    default String getTargetName(String defaultName) {
        return f(TARGET_NAME, defaultName);
    }
}
