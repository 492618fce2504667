package unnamed

/** A graph binding, built as VoiceRemoteSourceImpl. */
interface VoiceRemoteSource
