/*
 * Wraps a single WorkKey as this holder's id.
 */
package unnamed

class WorkGenerationalHolder(val id: WorkKey)
