// Written from its callers: TextToImageFragmentViewModel's UiState field (no member is read).
package downloads

class DownloadItem
