/*
 * Holds image metadata and converts it into an ImageItem2, first filling in a missing ratio and
 * missing dimensions from a size string of the form width x height.
 */
package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

data class Image(
    val id: Int = 0,
    val size: String = "",
    var ratio: Float? = 0.0f,
    var width: Int = 0,
    var height: Int = 0,
    val url: String = "",
    val type: String? = "",
    val isAiGenerated:Boolean = false,

    ){
    companion object{
        fun toParams(imageInfo: Image,imageId:Int?=null,isProcessing:Boolean=false): ImageItem2 {
            imageInfo.apply {

                // The ratio is width over height rounded half up to two decimals, so size
                // 1920x1080 gives 1.78, while a zero or unparsable height gives 0.
                if(ratio == null || ratio == 0f){
                    val values = size.split("x")
                    if(values.count()==2 && size.isNotEmpty() && size.contains("x")){
                        val width = values[0].toLongOrNull()
                        val height = values[1].toLongOrNull()
                        val finalRatio = if (width == null || height == null || height == 0L) 0f else BigDecimal(width).divide(BigDecimal(height), 2, RoundingMode.HALF_UP).toFloat()
                        ratio = finalRatio
                    }else{
                        ratio = 0f
                    }
                }

                // Unparsable or absent parts default to 1, so size "abc" gives width 1 and height
                // 1; these assignments change the passed image itself.
                if(width == 0 || height==0){
                    val (width, height) = size
                        .split("x")
                        .map { it.toIntOrNull() ?: 1 }
                        .let { values ->
                            (values.getOrNull(0) ?: 1) to (values.getOrNull(1) ?: 1)
                        }

                    this.width =width
                    this.height = height
                }

                // The non-null assertion on ratio holds because the block above always sets ratio
                // when it started null.
                return ImageItem2(
                    imageId = imageId ?: this.id,
                    size = this.size,
                    ratio = ratio!!,
                    url =  this.url,
                    width = this.width,
                    height = this.height,
                    isProcessing = isProcessing,
                    type = "".ifEmpty { this.type },
                    isAiGenerated = isAiGenerated
                )

            }

        }

        /**
         * Shared instance with every field at its default value.
         */
        val DEFAULT = Image()
    }
}
