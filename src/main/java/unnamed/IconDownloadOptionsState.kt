package unnamed

import androidx.fragment.app.FragmentManager

/** What IconDownloadOptionsFragment needs from its host: the manager the download dialog is shown in. */
class IconDownloadOptionsState(val fragmentManager: FragmentManager)
