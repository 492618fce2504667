/*
 * View model that publishes a fixed list of adapter items for an information screen: six link
 * rows, each pairing a title string with a link string, split by two dividers, then a footer
 * carrying the app version. Nothing is built until buildItems is called, which replaces the
 * LiveData value in one step.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.CompanyInfoFooterView

class MoreInfoViewModel(val profileRepository: CompanyInfo) : BaseViewModel() {
    /**
     * Holds null until buildItems runs; observers then receive the whole list at once.
     */
    val items = androidx.lifecycle.MutableLiveData<List<DelegateAdapterItem>>()

    /**
     * Uses setValue, so it must be called on the main thread; each call publishes a new list
     * instance.
     */
    fun buildItems() = items.setValue(
        mutableListOf<DelegateAdapterItem>().apply {
            add(
                InfoLinkView(
                    R.string.more_info_support_center,
                    R.string.more_info_support_center_link
                )
            )
            add(
                InfoLinkView(
                    R.string.more_info_contact_support,
                    R.string.more_info_contact_support_link
                )
            )
            // Separates the two support links above from the four legal links below.
            add(DividerItem(true))
            add(
                InfoLinkView(
                    R.string.more_info_terms_conditions,
                    R.string.more_info_terms_conditions_link
                )
            )
            add(
                InfoLinkView(
                    R.string.more_info_license_agreement,
                    R.string.more_info_license_agreement_link
                )
            )
            add(
                InfoLinkView(
                    R.string.more_info_privacy_policy,
                    R.string.more_info_privacy_policy_link
                )
            )
            add(
                InfoLinkView(
                    R.string.more_info_copyright_info,
                    R.string.more_info_copyright_info_link
                )
            )
            add(DividerItem(true))
            // The footer shows the app version from the company info; a missing version becomes an
            // empty string, so the footer is always added.
            add(
                CompanyInfoFooterView(
                    R.string.magnific_info,
                    profileRepository.appVersion ?: ""
                )
            )
        }
    )
}
