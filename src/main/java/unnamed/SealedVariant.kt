/*
 * Four singleton SerialKind variants; the sealed parent keeps the set closed.
 */
package unnamed

sealed class SealedVariant : SerialKind() {

    object VariantA : SealedVariant() {
    }

    object VariantB : SealedVariant() {
    }

    object VariantC : SealedVariant() {
    }

    object VariantD : SealedVariant() {
    }
}
