package unnamed

import android.net.Uri

/** One reference offered when the prompt mentions "@": its id, the "@name" label and its image. */
data class ReferenceSuggestion(
    val id: String,
    val label: String,
    val imageUri: Uri,
)
