// Written from its callers: the base DownloadResourceDialogViewModel extends (no member of it is called).
package dialog

import androidx.lifecycle.ViewModel

open class DialogViewModel : ViewModel()
