/*
 * Annotation holding alternative names, kept at runtime so that reflection can read them.
 */
package unnamed

@Target()
@Retention(AnnotationRetention.RUNTIME)
annotation class NameAlias(val names: Array<String>)
