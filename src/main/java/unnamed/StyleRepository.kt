/*
 * Declares flows for style progress, loading and error state, and suspend calls that load, select
 * and save styles.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface StyleRepository {
    fun getStylesProgress(): Flow<Int>

    fun getIsLoading(): Flow<Int>

    fun getError(): Flow<Boolean>

    suspend fun getStyles()

    suspend fun getFilters()

    suspend fun selectStyle(style: StyleSelection)

    suspend fun saveStyleSelection(styleName: String)
}
