/*
 * Mutable holder for four optional text values, all initially null.
 */
package unnamed

class TextBundle {
    @JvmField var firstText: String? = null
    @JvmField var secondText: String? = null
    @JvmField var thirdText: String? = null
    @JvmField var fourthText: String? = null
}
