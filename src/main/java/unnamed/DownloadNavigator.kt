package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * What the downloading sheet navigates with: the host [context], the app's [navigator] (author
 * profile after a download) and the host's [fragmentManager]; [userRepository] is the signed-in
 * user's repository.
 */
class DownloadNavigator(
    val context: Context,
    val navigator: AppNavigator,
    val fragmentManager: FragmentManager,
    val userRepository: UserRepository,
)
