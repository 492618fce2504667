/*
 * Serializes already-encoded name/value pairs as a form body. One routine either writes into the
 * sink's buffer or counts bytes in a scratch buffer, so contentLength and writeTo produce the same
 * byte layout.
 */
package unnamed

import java.io.IOException
import okio.BufferedSink

internal class FormUrlEncodedBody(encodedNames: ArrayList<String>, encodedValues: ArrayList<String>) : RequestBody() {
    private val names = encodedNames.toImmutableList()
    private val values = encodedValues.toImmutableList()

    override fun contentType(): MediaType = FORM_CONTENT_TYPE

    override fun contentLength() = writeOrMeasure(sink = null, countBytes = true)

    @Throws(IOException::class)
    override fun writeTo(bufferedSink: BufferedSink) {
        writeOrMeasure(bufferedSink, countBytes = false)
    }

    /**
     * With countBytes true the sink may be null, and otherwise it must not be. Values need an
     * entry for each name. Names ["a","b"] with values ["1","22"] give a=1&b=22, measured as 8
     * bytes.
     */
    fun writeOrMeasure(sink: BufferedSink?, countBytes: Boolean): Long {
        val buffer = if (countBytes) Buffer2() else sink!!.buffer

        for (i in names.indices) {
            when {
                i > 0 -> buffer.writeByte('&'.code)
            }
            buffer.writeUtf8(names[i])
            buffer.writeByte('='.code)
            buffer.writeUtf8(values[i])
        }

        return when {
            countBytes -> buffer.size.also {
                buffer.clear()
            }
            else -> 0L
        }
    }

    class Builder {
        val names = mutableListOf<String>()
        val values = mutableListOf<String>()
    }

    companion object {
        /** MIME content-type for form submissions.  */
        private val FORM_CONTENT_TYPE = "application/x-www-form-urlencoded".toMediaType()
    }
}
