package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Test

/** The creations scheme's image references arrive as a bare id or as an object. */
class ImageReferenceSchemeTest {
    private val moshi = Moshi.Builder().add(ImageReferenceScheme.ADAPTER_FACTORY).build()
    private val listType = Types.newParameterizedType(List::class.java, ImageReferenceScheme::class.java)

    @Test
    fun readsBothShapesAndDropsBadElements() {
        val refs = moshi.adapter<List<ImageReferenceScheme?>>(listType)
            .fromJson("""["abc", 42, {"image": "img-1", "url": "u", "extra": true}, {"id": "x", "image": "y", "label": "l"}, {"id": {"bad": 1}}, null]""")
        assertEquals(
            listOf(
                ImageReferenceScheme("abc"),
                ImageReferenceScheme("42"),
                ImageReferenceScheme("img-1", url = "u"),
                ImageReferenceScheme("x", label = "l"),
            ),
            refs,
        )
    }

    @Test
    fun writesTheObjectFormWithoutNulls() {
        val json = moshi.adapter(ImageReferenceScheme::class.java).toJson(ImageReferenceScheme("7", type = "image"))
        assertEquals("""{"id":"7","type":"image"}""", json)
    }
}
