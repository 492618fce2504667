/*
 * Fills the company info footer row of a delegate-driven list. The delegate inflates a
 * CompanyInfoFooterBinding for each holder, then on bind writes the current year into the item's
 * info string and the app version into the version string.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.CompanyInfoFooterView

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CompanyInfoFooterDelegate :
    DelegateAdapter<CompanyInfoFooterView, CompanyInfoFooterDelegate.ViewHolder>(CompanyInfoFooterView::class.java) {

    class ViewHolder(val binding: CompanyInfoFooterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(CompanyInfoFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(
        item: CompanyInfoFooterView,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) = with(viewHolder.binding) {
        /**
         * A new formatter is built on every bind; three year letters print the full year rather
         * than two digits.
         */
        val dateFormat: DateFormat =
            SimpleDateFormat("yyy", Locale.getDefault()).apply {
                // The year is read in Madrid time, so near New Year it can differ from the
                // device's local year.
                timeZone = TimeZone.getTimeZone("Europe/Madrid")
            }
        /**
         * infoResourceId must name a format string whose placeholder takes the year.
         */
        companyInfoTv.text = companyInfoTv.context.getString(
            item.infoResourceId,
            dateFormat.format(Date())
        )
        appVersionTv.text = appVersionTv.context.getString(R.string.info_version, item.appVersion)
    }
}
