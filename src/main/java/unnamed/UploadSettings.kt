package unnamed

/** Parameter type of UploadApi.submit / submitFromSource; no caller reads a member of it yet. */
interface UploadSettings
