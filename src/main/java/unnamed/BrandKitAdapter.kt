/*
 * Builds and fills brand kit rows for a delegate-based list. createViewHolder inflates
 * item_brand_kit, looks up each required child and packs them into a BrandKitRowBinding held by
 * the view holder. bindViewHolder then writes a BrandKitView's name, logo or initial, colour
 * swatch, selection marks and delete state into that binding. Taps on the card and on the delete
 * button go to the two listeners passed in, carrying the bound item.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.features.tti.colorPalette.presentation.ui.ColorPaletteSwatchView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

/** The kit's colours as equal stripes of the swatch. */
private fun List<String>.toColorPalettePreviewItems(): List<Pair<String, Float>> = map { it to 1f }

/**
 * Delegate adapter for brand kit rows.
 */
internal class BrandKitAdapter(
  private val selectListener: BrandKitSelectListener,
  private val deleteListener: BrandKitDeleteListener,
) : DelegateAdapter<BrandKitView, BrandKitAdapter.BrandKitViewHolder>(BrandKitView::class.java) {

  /**
   * View holder for the brand kit item.
   *
   * @property binding View binding bag for the item row.
   */
  inner class BrandKitViewHolder(
    val binding: BrandKitRowBinding,
  ) : RecyclerView.ViewHolder(binding.root)

  /**
   * Each lookup first stores its id in missingId, so when a child is absent the thrown exception
   * names the first one not found. A found logoCard is only checked and is not kept in the
   * binding.
   */
  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = ViewInflater.inflate(parent, R.layout.item_brand_kit, parent, false)
    // Id of the first required child view that could not be found.
    var missingId = R.id.deleteBtn
    val deleteBtn = ViewFinder.findChild<View>(R.id.deleteBtn, view) as ImageView?
    if (deleteBtn != null) {
      missingId = R.id.initialTv
      val initialTv = ViewFinder.findChild<View>(R.id.initialTv, view) as TextView?
      if (initialTv != null) {
        missingId = R.id.kitCard
        val kitCard = ViewFinder.findChild<View>(R.id.kitCard, view) as MaterialCardView?
        if (kitCard != null) {
          missingId = R.id.logoCard
          if ((ViewFinder.findChild<View>(R.id.logoCard, view) as MaterialCardView?) != null) {
            missingId = R.id.logoIv
            val logoIv = ViewFinder.findChild<View>(R.id.logoIv, view) as ImageView?
            if (logoIv != null) {
              missingId = R.id.nameTv
              val nameTv = ViewFinder.findChild<View>(R.id.nameTv, view) as TextView?
              if (nameTv != null) {
                missingId = R.id.selectedIv
                val selectedIv = ViewFinder.findChild<View>(R.id.selectedIv, view) as ImageView?
                if (selectedIv != null) {
                  missingId = R.id.swatchView
                  val swatchView = ViewFinder.findChild<View>(R.id.swatchView, view) as ColorPaletteSwatchView?
                  if (swatchView != null) {
                    // The cast throws ClassCastException if the layout root is not a LinearLayout.
                    val root = view as LinearLayout
                    val binding = BrandKitRowBinding(
                      root,
                      deleteBtn,
                      initialTv,
                      kitCard,
                      logoIv,
                      nameTv,
                      selectedIv,
                      swatchView,
                    )
                    return BrandKitViewHolder(binding = binding)
                  }
                }
              }
            }
          }
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  /**
   * Only BrandKitView rows reach this adapter. Payloads are not read, so each bind rewrites every
   * view.
   */
  override fun bindViewHolder(item: BrandKitView, viewHolder: BrandKitViewHolder, extra: List<DelegateAdapterItem.Payload>) {
    val isSelected = item.isSelected
    val isOfficial = item.isOfficial
    val binding = viewHolder.binding

    binding.nameTv.text = item.name
    binding.kitCard.let { card ->
      if (item.logoUrl.isNullOrEmpty()) {
        // Clearing the drawable drops any logo left in this recycled row from a kit it showed
        // before.
        binding.logoIv.setImageDrawable(null)
        binding.logoIv.isVisible = false
        binding.initialTv.isVisible = true
        // The initial is the first character after trimming, uppercased: "  acme" gives "A", and a
        // blank name gives empty text.
        binding.initialTv.text = item.name.trim().firstOrNull()?.toString()?.uppercase().orEmpty()
      } else {
        binding.initialTv.isVisible = false
        binding.logoIv.isVisible = true
        Glide.with(binding.logoIv).load(item.logoUrl).into(binding.logoIv)
      }
      // Every colour gets weight 1f, so three colours become three equal stripes.
      binding.swatchView.setColors(item.colors.toColorPalettePreviewItems())
      // Unselected cards get a zero stroke, which hides an outline left by an earlier selected
      // bind.
      card.strokeWidth = run { if (isSelected) binding.root.resources.getDimensionPixelSize(R.dimen.brand_kit_selected_stroke) else 0 }
    }
    binding.selectedIv.setImageResource(if (isSelected) R.drawable.ic_check_circle_white else R.drawable.ic_brand_kit_unselected)
    binding.deleteBtn.apply {
      // The button is disabled and dimmed to 0.38 alpha unless the kit is official.
      isEnabled = isOfficial
      alpha = if (isOfficial) 1f else 0.38f
      // Listeners are replaced on every bind, so a recycled row reports the item it now shows and
      // not an earlier one.
      setOnClickListener {
        deleteListener.onBrandKitDeleted(item)
      }
    }
    binding.kitCard.setOnClickListener {
      selectListener.onBrandKitSelected(item)
    }
  }
}
