package unnamed

import java.util.regex.Pattern
import kotlinx.coroutines.flow.update

// Stores the typed e-mail and whether its trimmed form is a valid address
internal fun SsoLoginFragment.validateEmail(email: CharSequence) {
    val viewModel = this.viewModel
    // The raw text is stored untrimmed, but only its trimmed form is validated.
    val text = email.toString()
    viewModel.uiState.update { state ->
        state.copy(
            email = text,
            continueButtonEnabled = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
                .matcher(text.trim())
                .matches()
        )
    }
}
