/*
 * Wraps a SessionDataSource and exposes it as the read-only repository property.
 */
package unnamed

class RepositoryHolder(val repository: SessionDataSource)
