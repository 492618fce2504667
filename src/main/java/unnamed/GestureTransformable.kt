/*
 * Declares no members of its own; everything comes from LayoutDirectionAware.
 */
package unnamed

internal interface GestureTransformable : LayoutDirectionAware {

}
