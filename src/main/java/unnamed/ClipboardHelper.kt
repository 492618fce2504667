package unnamed

/** A graph binding, built as ClipboardHelperImpl. */
interface ClipboardHelper
