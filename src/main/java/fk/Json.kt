package fk

/** The premium info scheme's JSON field-name annotation: Moshi's own, under the name that scheme imports. */
typealias j_2 = com.squareup.moshi.Json
