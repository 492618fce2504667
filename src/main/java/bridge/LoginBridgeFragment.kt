package bridge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.daltarel.freepik.R
import com.daltarel.freepik.features.profile.presentation.ui.LoginBridgeFragmentViewModel
import unnamed.collectMapped

/**
 * Base of the screens that show their content to a signed-in user and the log-in screen to a
 * visitor (CollectionsLoginBridgeFragment): the login state comes from
 * [LoginBridgeFragmentViewModel], and each state calls [onUserLoggedIn] or [onUserLoggedOut], which
 * put their fragment in R.id.fragment_container.
 */
abstract class LoginBridgeFragment : BaseFragment() {

    private val viewModel: LoginBridgeFragmentViewModel by viewModels()

    abstract fun onUserLoggedIn()

    abstract fun onUserLoggedOut()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.uiState.collectMapped(viewLifecycleOwner, { it.showLoginScreen }) { showLogin ->
            if (showLogin) onUserLoggedOut() else onUserLoggedIn()
        }
    }
}
