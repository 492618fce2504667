/*
 * A predicate over T: apply returns true when the value matches.
 */
package unnamed;

public interface Matcher<T> {
    boolean apply(T t);
}
