package unnamed

/**
 * The event emitter the image editor is given. The editor sends its one-shot events through its
 * UI state and calls nothing on it; kept because the injector passes it by position.
 */
class EventEmitter
