/*
 * Implements DataSource with no members of its own, adding no behaviour.
 */
package unnamed

class EmptyDataSourceImpl : DataSource
