package unnamed

/** A graph binding, built as SpeechRemoteSourceImpl. */
interface SpeechRemoteSource
