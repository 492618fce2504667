/*
 * Supplies named spring animation specs through an interface, with Specs as the one shown
 * implementation. Specs builds six springs once, and each method returns one of them cast to the
 * caller's type, so repeated calls share the same instance.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

interface AnimationSpecs2 {
    fun <T> springDefault(): SpringSpec<T>
    fun <T> springBouncy(): SpringSpec<T>
    fun <T> springMedium(): SpringSpec<T>
    fun <T> springSnappy(): SpringSpec<T>
    fun <T> springSlow(): SpringSpec<T>
    fun <T> springStiff(): SpringSpec<T>

    object Specs : AnimationSpecs2 {
        // The unchecked cast works because spring() leaves visibilityThreshold null, the only
        // value that depends on T.
        private val spring700: SpringSpec<Any> =
            spring(dampingRatio = 0.9f, stiffness = 700f)

        private val spring1400: SpringSpec<Any> =
            spring(dampingRatio = 0.9f, stiffness = 1400f)

        private val spring300: SpringSpec<Any> =
            spring(dampingRatio = 0.9f, stiffness = 300f)

        // Springs from here down use dampingRatio 1.0, which settles without overshoot; the three
        // above use 0.9 and overshoot slightly.
        private val spring1600: SpringSpec<Any> =
            spring(dampingRatio = 1.0f, stiffness = 1600f)

        private val spring3800: SpringSpec<Any> =
            spring(dampingRatio = 1.0f, stiffness = 3800f)

        private val spring800: SpringSpec<Any> =
            spring(dampingRatio = 1.0f, stiffness = 800f)

        override fun <T> springMedium(): SpringSpec<T> =
            spring1400 as SpringSpec<T>

        override fun <T> springBouncy(): SpringSpec<T> =
            spring1600 as SpringSpec<T>

        override fun <T> springSnappy(): SpringSpec<T> =
            spring300 as SpringSpec<T>

        override fun <T> springSlow(): SpringSpec<T> =
            spring800 as SpringSpec<T>

        override fun <T> springStiff(): SpringSpec<T> =
            spring3800 as SpringSpec<T>

        override fun <T> springDefault(): SpringSpec<T> =
            spring700 as SpringSpec<T>
    }
}
