package unnamed

import com.google.gson.Gson

class GsonHolder(variant: Byte) {
    // Every variant holds its own Gson instance
    val gson: Gson = when (variant.toInt()) {
        1 -> Gson()
        2 -> Gson()
        else -> Gson()
    }
}
