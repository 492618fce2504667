package unnamed

// Fetches a single author from the remote service
suspend fun AuthorRequestContinuation(
    service: PublicCollectionsService,
    authorId: Int
) = service.getAuthor(authorId)
