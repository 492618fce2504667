package unnamed

/** The keep-for-reflection marker the schemes import: androidx's own @Keep. */
typealias KeepMarker = androidx.annotation.Keep
