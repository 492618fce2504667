package unnamed

/**
 * The view spec the video edit chat configurator keeps for the chat it opens. The configurator
 * holds it but calls nothing on it yet.
 */
interface ChatNavigator
