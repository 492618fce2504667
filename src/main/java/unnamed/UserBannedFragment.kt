package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daltarel.freepik.R

/**
 * Sheet telling the user the account is banned: the server's message, and its reason and end
 * time when given, read from the arguments newInstance writes (callers show it under the tag
 * "UserBannedBottomFragment").
 */
class UserBannedFragment : BaseBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_user_banned, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        view.findViewById<TextView>(R.id.messageTv).text = args.getString("freepik:message").orEmpty()
        // Reason and end time are optional; a missing one leaves its line hidden.
        showIfPresent(view.findViewById(R.id.reasonTv), args.getString("freepik:reason"))
        showIfPresent(view.findViewById(R.id.endsAtTv), args.getString("freepik:ends_at"))
        view.findViewById<View>(R.id.understoodButton).setOnClickListener { dismiss() }
    }

    private fun showIfPresent(view: TextView, text: String?) {
        if (text.isNullOrBlank()) return
        view.text = text
        view.visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun newInstance(message: String, banType: BanType?, reason: String?, endsAt: String?): UserBannedFragment =
            UserBannedFragment().apply {
                arguments = Bundle().apply {
                    putString("freepik:message", message)
                    putString("freepik:ban_type", banType?.value)
                    putString("freepik:reason", reason)
                    putString("freepik:ends_at", endsAt)
                }
            }
    }
}
