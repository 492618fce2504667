/*
 * Exposes eight named animation spec holders as static JVM fields. Spring and tween entries reuse
 * the same lambda classes with different int arguments.
 */
package unnamed

// Shared lambda holders, each created once under a fixed key.
object SpecCatalog {

    @JvmField
    val springFast = KeyedComposableLambda(-1856317659, FastSpecLambda(7), false)

    @JvmField
    val springMedium = KeyedComposableLambda(214300028, MediumSpecLambda(6), false)

    @JvmField
    val springSlow = KeyedComposableLambda(-227463912, SlowSpecLambda(4), false)

    /**
     * The bouncy spring and the linear tween share one lambda class.
     */
    @JvmField
    val springBouncy = KeyedComposableLambda(2070725129, BouncyLinearSpecLambda(5), false)

    @JvmField
    val tweenFast = KeyedComposableLambda(-2079819086, FastSpecLambda(8), false)

    @JvmField
    val tweenMedium = KeyedComposableLambda(-226938715, MediumSpecLambda(7), false)

    @JvmField
    val tweenSlow = KeyedComposableLambda(267210720, SlowSpecLambda(5), false)

    @JvmField
    val tweenLinear = KeyedComposableLambda(-1370860347, BouncyLinearSpecLambda(6), false)
}
