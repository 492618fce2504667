package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The project the user has selected (the stored selected folder), null when none is. */
fun selectedProjectFlow(dao: SelectedFolderDao): Flow<CreationItem?> =
    dao.observeSelected().map { it?.toDomainModel() }
