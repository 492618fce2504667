package unnamed

/** A graph binding, built as SpeechRepositoryImpl. */
interface SpeechRepository
