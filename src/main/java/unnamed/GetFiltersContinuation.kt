/*
 * A suspend extension that calls getFilters and discards whatever it returns.
 */
package unnamed

private suspend fun FiltersLocalDataSourceImpl.getFilters() {
    getFilters()
}
