/*
 * Joins BaseResource, built with the given capacity, to the ReusableResource interface.
 */
package unnamed

class ReusableResourceImpl(
    capacity: Int,
) : BaseResource(capacity), ReusableResource
