package unnamed

/** The schemes' JSON field-name annotation: Moshi's own, under the names the schemes import. */
typealias JsonFieldName = com.squareup.moshi.Json
typealias ub7 = com.squareup.moshi.Json
typealias vx6 = com.squareup.moshi.Json
typealias JsonField = com.squareup.moshi.Json
typealias JsonName = com.squareup.moshi.Json
typealias eqa = com.squareup.moshi.Json
