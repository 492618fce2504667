package unnamed

/** Marks a fragment that is shown as a bottom sheet screen of its own (e.g. the lora selector). */
interface BottomSheetScreen
