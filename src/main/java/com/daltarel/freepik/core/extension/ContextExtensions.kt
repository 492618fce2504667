package com.daltarel.freepik.core.extension

import android.content.Context

/** The string resource named [name], or [default] when the app has none of that name. */
fun Context.getString(name: String, default: String): String {
    val id = resources.getIdentifier(name, "string", packageName)
    return if (id != 0) getString(id) else default
}

/** The id of the drawable named [name]; 0 when the app has none of that name. */
fun Context.getDrawable(name: String): Int =
    resources.getIdentifier(name, "drawable", packageName)
