package unnamed

/** The purchase body's JSON field-name annotation: Moshi's own, under the name that body imports. */
typealias JsonFieldName = com.squareup.moshi.Json
