/*
 * Holds one MediaRecorder and its file; release frees the recorder, ignoring any failure, then
 * clears both.
 */
package unnamed

import android.media.MediaRecorder
import java.io.File

class AudioRecorderHolder {
    var recorder: MediaRecorder? = null
    var file: File?        = null

    fun release() {
        runCatching { recorder?.release() }
        recorder = null
        file     = null
    }
}
