/*
 * Navigation argument type whose default value is an empty list unless a subclass overrides it.
 */
package unnamed

import androidx.navigation.NavType

abstract class DefaultableState<T>(isNullableAllowed: Boolean) : NavType<T>(isNullableAllowed = isNullableAllowed) {

    open fun defaultValue(): Any = emptyList<Any>()
}
