package unnamed

/**
 * The background removal use case the image editor is given. The editor applies background
 * removal through its own flow (startRemoveBackground / resetCurrentTool) and calls nothing on
 * it; kept because the injector passes it by position.
 */
class RemoveBackgroundUseCase
