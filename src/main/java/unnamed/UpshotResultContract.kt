package unnamed

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.daltarel.freepik.R

/**
 * The route to the result screen of a project created from a template; the project's values
 * (the arg_project_* and arg_template_* keys) travel as the destination's arguments.
 */
object UpshotResultContract {

    /**
     * Takes the current destination's action to the result screen when it declares one, else goes
     * to the result screen directly.
     */
    fun buildDirection(arguments: Bundle, navController: NavController): NavDirections {
        val viaAction = navController.currentDestination?.getAction(R.id.action_to_upshot_result) != null
        val id = if (viaAction) R.id.action_to_upshot_result else R.id.upshotResultFragment
        return object : NavDirections {
            override val actionId: Int = id
            override val arguments: Bundle = arguments
        }
    }
}
