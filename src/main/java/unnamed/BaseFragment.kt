package unnamed

/**
 * Base of the app's screens. Placed in a container it is a plain fragment; shown as a dialog it is
 * a bottom sheet laid out by [screenMode] (some screens are used both ways).
 */
abstract class BaseFragment : BaseBottomSheetFragment()
