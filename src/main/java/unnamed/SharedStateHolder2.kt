/*
 * Exposes one shared DerivedStateHolder of Int, built from FieldGetter3(1).
 */
package unnamed

object SharedStateHolder2 {
    val sharedState: DerivedStateHolder<Int> = DerivedStateHolder(FieldGetter3(1))
}
