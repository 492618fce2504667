/*
 * Marker interface that adds no members to a component manager over Object.
 */
package unnamed;

public interface Task2 extends GeneratedComponentManager<Object> {
}
