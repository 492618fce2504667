package fk

/** Moshi's JSON field-name annotation, under the names the profile schemes import. */
typealias Json = com.squareup.moshi.Json
typealias j_2 = com.squareup.moshi.Json
