package unnamed

/** Asks the identity service to e-mail a two-factor pin; the view model calls [repository] directly. */
class SendCodeUseCase(val repository: AuthRepository)
