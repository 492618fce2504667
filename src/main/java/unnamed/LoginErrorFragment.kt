package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import com.daltarel.freepik.R

/**
 * Shows the login error message passed in the fragment arguments, using a view model scoped to
 * this fragment.
 */
class LoginErrorFragment : HiltFragment7() {

    var binding: CacheManager? = null

    /**
     * Created on first access and stored in this fragment's own ViewModelStore, using its default
     * factory and creation extras.
     */
    private val viewModel: VariableStateHolder by run {
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerProvider(OwnerProvider(this)))
        ViewModelLazy(
            VariableStateHolder::class,
            StoreProvider(ownerLazy),
            {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            CreationExtrasProvider(ownerLazy)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments messageError keeps its current value; a missing key sets it to the
        // empty string.
        arguments?.let {
            viewModel.messageError.value = it.getString("com.daltarel.freepik.messageError", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.login_error_fragment, container, false)
        // The id that is reported if a required child view is missing
        var id = R.id.loginErrorIv
        // Each required child is checked in turn, and id moves forward first, so a failure names
        // the first missing view.
        if (ViewFinder.findChildView(R.id.loginErrorIv, view) as ImageView? != null) {
            id = R.id.loginErrorMessageTv
            val messageView = ViewFinder.findChildView(R.id.loginErrorMessageTv, view) as TextView?
            if (messageView != null) {
                id = R.id.loginErrorTv
                if (ViewFinder.findChildView(R.id.loginErrorTv, view) as TextView? != null) {
                    val layout = view as ConstraintLayout
                    binding = CacheManager(layout, messageView, 19.toByte())
                    return layout
                }
            }
        }
        // Reached only when a required child view is absent.
        WindowInsetsHandler.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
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
        viewModel.messageError.observe(viewLifecycleOwner, ObserverAdapter(UiActionHandler2(this, 17.toByte())))
    }

}
