/*
 * Marker interface for list item models that adds no members to EventBase.
 */
package unnamed

interface ListItemModel : EventBase
