/*
 * Declares how to find the ClassAdapter for a class and how to check whether one exists.
 */
package unnamed;

public interface AdapterRegistry {
    ClassAdapter findAdapter(Class<?> cls);

    boolean hasAdapter(Class<?> cls);
}
