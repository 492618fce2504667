package unnamed

/** Parameter type of UploadApi.submitFromSource; no caller reads a member of it yet. */
interface UploadSource
