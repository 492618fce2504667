package unnamed

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

/** The heading of a form page: its texts and, on the start page only, its image. */
data class FormInfo(
    val title: String = "",
    val subtitle: String = "",
    val description: String = "",
    val image: ImageMetadata? = null,
)
