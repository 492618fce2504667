package com.daltarel.freepik.features.discover.presentation.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

// The discover list's rows are plain views built here; the fragment registers one delegate per row kind.

private fun View.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

private fun ViewGroup.fullWidth(height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) =
    RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)

class DiscoverRowHolder(view: View) : RecyclerView.ViewHolder(view)

/** Keyword taps search the keyword. */
class KeywordClickListener(private val fragment: DiscoverFragment) : (String) -> Unit {
    override fun invoke(keyword: String) = fragment.onKeywordClick(keyword)
}

/** The keywords row's "more" opens the search. */
class KeywordsMoreClickListener(private val fragment: DiscoverFragment) : () -> Unit {
    override fun invoke() = fragment.onMoreKeywordsClick()
}

/** Resource taps open the resource. */
class ItemClickListener(private val fragment: DiscoverFragment) : (DiscoverResource) -> Unit {
    override fun invoke(resource: DiscoverResource) = fragment.onResourceClick(resource)
}

/** Author taps open the author's profile. */
class AuthorClickListener(private val fragment: DiscoverFragment) : (AuthorItem) -> Unit {
    override fun invoke(author: AuthorItem) = fragment.onAuthorClick(author)
}

/** A grey block of [heightDp] under a shimmer, the placeholder of a loading row. */
abstract class ShimmerRowDelegate<M>(modelClass: Class<M>, private val heightDp: Int) :
    DelegateAdapter<M, DiscoverRowHolder>(modelClass) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val shimmer = ShimmerFrameLayout(parent.context)
        shimmer.layoutParams = parent.fullWidth()
        val block = View(parent.context)
        block.setBackgroundColor(Color.LTGRAY)
        block.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.dp(heightDp)).apply {
            setMargins(parent.dp(16), parent.dp(8), parent.dp(16), parent.dp(8))
        }
        shimmer.addView(block)
        return DiscoverRowHolder(shimmer)
    }

    override fun bindViewHolder(model: M, holder: DiscoverRowHolder, payloads: List<DelegateAdapterItem.Payload>) {
        (holder.itemView as ShimmerFrameLayout).startShimmer()
    }
}

class HeaderShimmerDelegate : ShimmerRowDelegate<HeaderShimmerItem>(HeaderShimmerItem::class.java, 24)
class KeywordsShimmerDelegate : ShimmerRowDelegate<KeywordsShimmerItem>(KeywordsShimmerItem::class.java, 40)
class SectionShimmerDelegate : ShimmerRowDelegate<SectionShimmerItem>(SectionShimmerItem::class.java, 180)
class AuthorShimmerDelegate : ShimmerRowDelegate<AuthorShimmerItem>(AuthorShimmerItem::class.java, 120)

/** A section title. */
class HeaderDelegate : DelegateAdapter<DiscoverHeaderItem, DiscoverRowHolder>(DiscoverHeaderItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = DiscoverRowHolder(TextView(parent.context).apply {
        layoutParams = parent.fullWidth()
        setPadding(dp(16), dp(16), dp(16), dp(8))
        textSize = 18f
    })

    override fun bindViewHolder(model: DiscoverHeaderItem, holder: DiscoverRowHolder, payloads: List<DelegateAdapterItem.Payload>) {
        (holder.itemView as TextView).setText(model.titleRes)
    }
}

/** The keywords as chips, the first [SHOWN] of them, then "more" when there are others. */
class KeywordsDelegate(
    private val onKeywordClick: (String) -> Unit,
    private val onMoreClick: () -> Unit,
) : DelegateAdapter<KeywordsItem, DiscoverRowHolder>(KeywordsItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = DiscoverRowHolder(ChipGroup(parent.context).apply {
        layoutParams = parent.fullWidth()
        setPadding(dp(16), 0, dp(16), 0)
    })

    override fun bindViewHolder(model: KeywordsItem, holder: DiscoverRowHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val group = holder.itemView as ChipGroup
        group.removeAllViews()
        model.keywords.take(SHOWN).forEach { keyword ->
            group.addView(Chip(group.context).apply {
                text = keyword
                setOnClickListener { onKeywordClick(keyword) }
            })
        }
        if (model.keywords.size > SHOWN) {
            group.addView(Chip(group.context).apply {
                setText(R.string.discover_more_keywords)
                setOnClickListener { onMoreClick() }
            })
        }
    }

    private companion object {
        const val SHOWN = 8
    }
}

/** An author's lead resource, full width. */
class SectionDelegate(private val onItemClick: (DiscoverResource) -> Unit) :
    DelegateAdapter<SectionItem, DiscoverRowHolder>(SectionItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = DiscoverRowHolder(ImageView(parent.context).apply {
        layoutParams = parent.fullWidth(parent.dp(180)).apply { setMargins(dp(16), dp(8), dp(16), 0) }
        scaleType = ImageView.ScaleType.CENTER_CROP
    })

    override fun bindViewHolder(model: SectionItem, holder: DiscoverRowHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val image = holder.itemView as ImageView
        image.contentDescription = model.resource.title
        image.load(model.resource.imageUrl)
        image.setOnClickListener { onItemClick(model.resource) }
    }
}

/** The author (avatar and name) above a row of more of their resources. */
class AuthorDelegate(
    private val onAuthorClick: (AuthorItem) -> Unit,
    private val onItemClick: (DiscoverResource) -> Unit,
) : DelegateAdapter<AuthorItem, DiscoverRowHolder>(AuthorItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = parent.fullWidth()
            setPadding(dp(16), dp(8), dp(16), dp(8))
        }
        val header = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        header.addView(ImageView(context).apply { layoutParams = LinearLayout.LayoutParams(dp(32), dp(32)) })
        header.addView(TextView(context).apply { setPadding(dp(8), 0, 0, 0) })
        column.addView(header)
        column.addView(HorizontalScrollView(context).apply {
            addView(LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL })
        })
        return DiscoverRowHolder(column)
    }

    override fun bindViewHolder(model: AuthorItem, holder: DiscoverRowHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val column = holder.itemView as LinearLayout
        val header = column.getChildAt(0) as LinearLayout
        (header.getChildAt(0) as ImageView).load(model.avatar.takeIf { it.isNotEmpty() })
        (header.getChildAt(1) as TextView).text = model.name
        header.setOnClickListener { onAuthorClick(model) }
        val row = (column.getChildAt(1) as HorizontalScrollView).getChildAt(0) as LinearLayout
        row.removeAllViews()
        model.resources.forEach { resource ->
            row.addView(ImageView(row.context).apply {
                layoutParams = LinearLayout.LayoutParams(row.dp(96), row.dp(96)).apply { setMargins(0, row.dp(8), row.dp(8), 0) }
                scaleType = ImageView.ScaleType.CENTER_CROP
                contentDescription = resource.title
                load(resource.imageUrl)
                setOnClickListener { onItemClick(resource) }
            })
        }
    }
}
