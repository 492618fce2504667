/*
 * Hosts the image editor chat screen. onCreate inflates the layout and checks that its fragment
 * container exists, then styles the window and installs a back callback. It then places an
 * EditChatFragment in that container, copying the `freepik:use_case` parcelable into the
 * fragment's arguments when the intent carries one. It also asks the review prompt manager for a
 * review and registers a broadcast receiver through BroadcastReceiverHelper. The helper is kept in
 * a field so onDestroy can unregister the receiver and clear it.
 */
package com.daltarel.freepik.features.editchat.presentation.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.f0_2
import androidx.core.view.g0_2
import androidx.core.view.h0_2
import androidx.core.view.v_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import broadcast.BroadcastReceiverHelper
import com.daltarel.freepik.features.create.presentation.ui.ReceiverAction
import review.ReviewPromptManager
import usecase.UseCase
import utils.ResourceHelper
import javax.inject.Inject

/**
 * Container Activity for the Image Editor chat flow.
 *
 * Hosts [EditChatFragment] in its fragment container.
 *
 * Extras (forwarded to the fragment via arguments):
 *  - `freepik:use_case` - [UseCase] payload
 */
class EditChatActivity : EditChatBaseActivity() {

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var reviewPromptManager: ReviewPromptManager

    /**
     * Registered with the back dispatcher together with this activity as lifecycle owner, so the
     * dispatcher ties the callback to the activity's lifecycle.
     */
    private var backCallback: EditChatBackCallback? = null
    /**
     * Set near the end of onCreate and read in onDestroy; it stays null if onCreate never reaches
     * the registration step.
     */
    private var broadcastReceiverHelper: BroadcastReceiverHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558437, null, false)
        // The container is looked up before setContentView, so a layout without it fails at once,
        // with the resource's name in the exception message.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362388) == null) {
            val resourceName = view.resources.getResourceName(2131362388)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(view as ConstraintLayout)

        window.navigationBarColor = getColor(2131099888)

        // Insets controller implementation chosen by API level
        val currentWindow = window
        val decorView = window.decorView
        val keyboardController = v_2(decorView)
        // The branch picks one of three helpers by API level: 35 and up, 30 to 34, and below 30.
        // The same call with false is then made on whichever one was built.
        val sdkInt = Build.VERSION.SDK_INT
        (if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            h0_2(currentWindow, keyboardController)
        } else if (sdkInt >= Build.VERSION_CODES.R) {
            g0_2(currentWindow, keyboardController)
        } else {
            f0_2(currentWindow, keyboardController)
        }).C(false)

        backCallback = EditChatBackCallback(this, 0)
        onBackPressedDispatcher.addCallback(this, backCallback!!)

        // The typed getParcelableExtra overload exists only from API 33. Older devices use the
        // untyped overload plus a safe cast, so a payload of another type gives null instead of
        // throwing.
        val useCase: UseCase? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("freepik:use_case", UseCase::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("freepik:use_case") as? UseCase
        }

        val transaction = androidx.fragment.app.a_2(supportFragmentManager)
        val fragment: Fragment = EditChatFragment()
        val arguments = Bundle()
        // Without a use case the fragment still gets an empty Bundle, so its arguments are never
        // null.
        if (useCase != null) {
            arguments.putParcelable("freepik:use_case", useCase)
        }
        fragment.arguments = arguments
        transaction.e(2131362388, fragment, null)
        transaction.h()

        reviewPromptManager.requestReview()

        BroadcastReceiverHelper(this, ReceiverAction(this, 1))
            .also { broadcastReceiverHelper = it }
            .register()
    }

    /**
     * The receiver field is cleared after unregistering, so a second pass does nothing.
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        val helper = broadcastReceiverHelper
        if (helper != null) {
            val receiver = helper.receiver
            if (receiver != null) {
                helper.context.unregisterReceiver(receiver)
                helper.receiver = null
            }
        }
    }
}
