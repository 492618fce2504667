package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Built by the dependency graph (case 67) from what it passes in. It keeps the style screen's
 * state: progress, loading, error and the style picked by name.
 */
class StyleRepositoryImpl(
    val remoteSource: StyleRemoteSource,
) : StyleRepository {
    private val progress = MutableStateFlow(0)
    private val loading = MutableStateFlow(0)
    private val error = MutableStateFlow(false)
    private val selected = MutableStateFlow<String?>(null)

    override fun getStylesProgress(): Flow<Int> = progress
    override fun getIsLoading(): Flow<Int> = loading
    override fun getError(): Flow<Boolean> = error

    // The remote source has no call in the tree that lists styles or filters: a load reports an error.
    override suspend fun getStyles() { error.value = true }
    override suspend fun getFilters() { error.value = true }

    override suspend fun selectStyle(style: StyleSelection) = saveStyleSelection(style.name)
    override suspend fun saveStyleSelection(styleName: String) { selected.value = styleName }
}
