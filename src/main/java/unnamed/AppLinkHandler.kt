package unnamed

/**
 * The app-link handler the video generator is given (ViewModelFactory7's `appLinkHandler`).
 * The generator calls nothing on it; it is kept because the factory passes it by position.
 */
class AppLinkHandler
