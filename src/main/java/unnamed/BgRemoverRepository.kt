package unnamed

import com.daltarel.freepik.features.imageEditor.framework.remote.model.RemoveBackgroundRequestScheme

/** Cuts the background out of a picture through the service's remove-background call. */
class BgRemoverRepository(private val api: FreepikApi) {

    /** [image] is "creation:<id>", an image URL or base64 data; the answer is the cut-out PNG. */
    suspend fun removeBackground(image: String): BgRemovedData =
        BgRemovedData(api.removeBackground(RemoveBackgroundRequestScheme(image)).bytes())
}

/** The cut-out picture of a background removal, as PNG bytes. */
class BgRemovedData(val image: ByteArray)
