/*
 * Sends changed text to the fragment's view model as a password-changed event.
 */
package unnamed

class SignUpTextChangeJob(
    private val fragment: SignUpFragment,
) {

    suspend operator fun invoke(it: CharSequence) {
        fragment.viewModel.onEvent(SignUpViewModel.Event.OnPasswordChanged(it.toString()))
    }
}
