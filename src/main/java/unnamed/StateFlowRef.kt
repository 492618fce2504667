package unnamed

/** The app's name for a Compose state holder that can be read and written. */
typealias StateFlowRef<T> = androidx.compose.runtime.MutableState<T>
