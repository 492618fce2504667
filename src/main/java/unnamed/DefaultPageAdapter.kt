/*
 * Adds no behaviour; it passes container and id straight to AnchorConstraint.
 */
package unnamed

class DefaultPageAdapter(container: AnchorContainer, id: Int) : AnchorConstraint(container, id)
