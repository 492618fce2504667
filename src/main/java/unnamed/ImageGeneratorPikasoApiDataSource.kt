package unnamed

/** The text-to-image data source over the main REST interface is the text-to-image repository. */
typealias ImageGeneratorPikasoApiDataSource = TextToImageRepositoryImpl
