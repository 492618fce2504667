package unnamed

/**
 * The sign-in source the image editor view models are given (ImageEditorViewModel,
 * ImageEditorFragmentViewModel). Neither calls anything on it; kept because the injector passes
 * it by position.
 */
class AuthProvider
