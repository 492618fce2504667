package unnamed

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KVisibility

/**
 * A callable entity that can be invoked with arguments and inspected for its name,
 * parameters, return type, visibility and modifiers.
 */
interface ReflectiveCallable<out R> : KAnnotatedElement {
  /**
   * Takes arguments in positional order. callBy takes them as a map instead.
   */
  fun call(vararg args: Any?): R

  fun callBy(args: Map<Any, Any?>): R

  val name: String

  val parameters: List<Any>

  val typeParameters: List<Any>

  val returnType: CacheableSourceContract

  val visibility: KVisibility

  val isFinal: Boolean

  val isOpen: Boolean

  val isAbstract: Boolean

  val isSuspend: Boolean
}
