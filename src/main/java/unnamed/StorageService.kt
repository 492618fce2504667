package unnamed

/** The storage service the audio remote source uploads through (graph case 160: a bare Retrofit service). */
interface StorageService
