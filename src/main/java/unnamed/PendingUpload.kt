package unnamed

import android.net.Uri

/** A template's reference picture still to be uploaded (ApplyTemplateReferenceImagesContinuation). */
data class PendingUpload(val uri: Uri)
