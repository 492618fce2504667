/*
 * Fixes the list's height at its first real layout. Once the list has children and a nonzero
 * height, it sets layoutParams.height to that height. It then unregisters itself, so later layouts
 * leave the fixed height alone.
 */
package unnamed

import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

internal class RecyclerHeightFitter(
    private val owner: RecyclerListHost
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val binding = owner.binding ?: return

        val rv = binding.noPhotoGroup as RecyclerView

        // Wait until the list has children and a real height
        if (rv.childCount == 0 || rv.height == 0) return

        val params = rv.layoutParams as ViewGroup.LayoutParams

        params.height = rv.height
        rv.layoutParams = params

        rv.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
