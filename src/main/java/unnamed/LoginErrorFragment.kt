package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.daltarel.freepik.R
import com.daltarel.freepik.features.login.presentation.ui.LoginErrorFragmentViewModel

/**
 * Shows the login error message passed in the fragment arguments, using a view model scoped to
 * this fragment. A sheet: the login form shows it with show() (as its first-commit callers do).
 */
class LoginErrorFragment : BaseBottomSheetFragment() {

    var binding: LoginErrorFragmentBinding? = null

    /** Created on first access and stored in this fragment's own ViewModelStore. */
    private val viewModel: LoginErrorFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments messageError keeps its current value; a missing key sets it to the
        // empty string.
        arguments?.let {
            viewModel.errorMessage.value = it.getString("com.daltarel.freepik.messageError", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.login_error_fragment, container, false)
        // The id that is reported if a required child view is missing
        var id = R.id.loginErrorIv
        // Each required child is checked in turn, and id moves forward first, so a failure names
        // the first missing view.
        if (ViewFinder.findChildView<ImageView>(R.id.loginErrorIv, view) != null) {
            id = R.id.loginErrorMessageTv
            val messageView = ViewFinder.findChildView<TextView>(R.id.loginErrorMessageTv, view)
            if (messageView != null) {
                id = R.id.loginErrorTv
                if (ViewFinder.findChildView<TextView>(R.id.loginErrorTv, view) != null) {
                    val layout = view as ConstraintLayout
                    binding = LoginErrorFragmentBinding.bind(layout)
                    return layout
                }
            }
        }
        // Reached only when a required child view is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view holder so the destroyed view hierarchy is not kept while the fragment
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume for a
        // recreated view.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            binding?.loginErrorMessageTv?.text = message
        }
    }

}
