/*
 * Camera configuration mixin that declares two option keys, a target name typed String and a
 * target class typed Class. It adds default methods to get and set the name through the inherited
 * option methods.
 */
package unnamed;

public interface TargetConfig<T> extends androidx.camera.core.impl.s {

    androidx.camera.core.impl.c targetNameOption = androidx.camera.core.impl.i.a.a(String.class, "camerax.core.target.name");
    androidx.camera.core.impl.c targetClassOption = androidx.camera.core.impl.i.a.a(Class.class, "camerax.core.target.class");

    default String getTargetName() {
        // The cast assumes the value under targetNameOption is a String, and fails with
        // ClassCastException otherwise.
        return (String) a(targetNameOption);
    }

    default String withTargetName(String targetName) {
        return g(targetNameOption, targetName);
    }
}
