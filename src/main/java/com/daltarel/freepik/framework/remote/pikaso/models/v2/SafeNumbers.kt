package com.daltarel.freepik.framework.remote.pikaso.models.v2

// Scheme fields typed Any? hold a JSON number (read as Double) or its text; anything else is null.

fun Any?.toSafeDouble(): Double? = when (this) {
    is Number -> toDouble()
    is String -> trim().toDoubleOrNull()
    else -> null
}

fun Any?.toSafeInt(): Int? = toSafeDouble()?.toInt()
