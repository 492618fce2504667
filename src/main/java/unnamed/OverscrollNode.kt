/*
 * Declares an overscroll node class whose companion object is named OverscrollKey.
 */
package unnamed

class OverscrollNode : AnimationListenerBase(), ValueSource2 {
    companion object OverscrollKey
}
