/*
 * Declares a marker type that adds no members to AdapterItem.
 */
package unnamed

interface AdapterItemDelegate : AdapterItem
