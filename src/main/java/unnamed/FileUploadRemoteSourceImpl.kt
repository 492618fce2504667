package unnamed

/** Built by the dependency graph (case 171) from what it passes in. */
class FileUploadRemoteSourceImpl(
    val apiService: FreepikApi,
    val linkProvider: LinkProvider,
    val multipartBuilder: MultipartBuilder,
) : FileUploadRemoteSource
