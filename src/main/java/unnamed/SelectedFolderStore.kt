package unnamed

/** A graph binding, built as SelectedFolderStoreImpl. */
interface SelectedFolderStore
