package unnamed

/**
 * Class-only marker annotation, retained at runtime so reflection can detect it.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class RuntimeTypeMarker
