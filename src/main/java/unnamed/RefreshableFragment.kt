package unnamed

/**
 * Marks a my-creations detail page (MyCreationVideoDetailFragment implements it); it declares no
 * members of its own.
 */
interface RefreshableFragment
