package unnamed

/** Gives screens the texts of their error messages. */
class ErrorMessageProvider(val resourceProvider: ResourceProvider)
