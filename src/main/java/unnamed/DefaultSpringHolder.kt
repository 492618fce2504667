/*
 * Holds one shared ValueFactoryHolder, built from a lambda that returns null.
 */
package unnamed

object DefaultSpringHolder {
    val defaultSpring = ValueFactoryHolder { null }
}
