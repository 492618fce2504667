package unnamed

import android.os.Bundle

/** What the photo preview screen is opened with: the extras of its intent (the image uri among them). */
class PhotoPreviewArgs(val extras: Bundle?)
