package unnamed

import android.graphics.Bitmap
import android.graphics.PointF
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * The retouch tool's segmentation: the preview's picture goes to POST shapes, and the objects found
 * in it come back as the [SegmentedImage] that the canvas taps select from.
 */
class SegmentationService(private val editApiDataSource: EditApiDataSource) {
    suspend fun segment(bitmap: Bitmap): Result2<SegmentedImage> =
        when (val result = safeApiCall { FetchImageShapesContinuation(editApiDataSource, BitmapUtils.encodeBase64(2, Bitmap.CompressFormat.JPEG, bitmap))() }) {
            is Result2.Success -> result.value
            is Result2.Failure -> result
        }
}

/**
 * The shapes answer: {width, height, shapes: [{id, points: [[x, y], ...]}]}, the outlines in pixels of
 * the picture sent, largest first.
 */
internal fun ResponseBody.toResult(): Result2<SegmentedImage> = use { body ->
    try {
        val json = JSONObject(body.string())
        val shapes = json.getJSONArray("shapes")
        val areas = LinkedHashMap<Int, List<PointF>>()
        for (i in 0 until shapes.length()) {
            val shape = shapes.getJSONObject(i)
            val points = shape.getJSONArray("points")
            areas[shape.getInt("id")] = (0 until points.length()).map { k ->
                points.getJSONArray(k).let { PointF(it.getDouble(0).toFloat(), it.getDouble(1).toFloat()) }
            }
        }
        Result2.Success(SegmentedImage(json.getInt("width"), json.getInt("height"), areas))
    } catch (e: JSONException) {
        Result2.Failure(ApiError.UnknownError)
    }
}
