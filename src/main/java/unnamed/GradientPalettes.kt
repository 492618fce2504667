/*
 * Maps a project key to a background gradient drawable. gradientForKey gives PROJECT_DEFAULT
 * projects the three-colour default gradient. Any other key is hashed to pick one preset, so the
 * same key always gets the same gradient. toGradientDrawable turns a GradientInfo's angle into one
 * of eight GradientDrawable orientations and parses its hex colours into stops. Each call builds a
 * new drawable.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import kotlin.math.abs

object GradientPalettes {
	data class GradientInfo(
		val angle: Short,
		val startColor: String,
		val endColor: String,
		val middleColor: String? = null
	)
	
	/**
	 * Thirty two-colour presets, indexed by the key hash in gradientForKey.
	 */
	val presets = listOf(
		GradientInfo(45, "#FF9E90", "#6C2F8D"),
		GradientInfo(135, "#B07CC6", "#1E5A38"),
		GradientInfo(225, "#6569BD", "#07544F"),
		GradientInfo(90, "#44B678", "#CC5A4A"),
		GradientInfo(180, "#15BCB2", "#2E3173"),
		GradientInfo(60, "#FF9E90", "#2E3173"),
		GradientInfo(120, "#B07CC6", "#07544F"),
		GradientInfo(200, "#6569BD", "#1E5A38"),
		GradientInfo(30, "#44B678", "#6C2F8D"),
		GradientInfo(150, "#15BCB2", "#CC5A4A"),
		GradientInfo(75, "#FF9E90", "#1E5A38"),
		GradientInfo(195, "#B07CC6", "#CC5A4A"),
		GradientInfo(255, "#6569BD", "#6C2F8D"),
		GradientInfo(315, "#44B678", "#2E3173"),
		GradientInfo(105, "#15BCB2", "#8D63A0"),
		GradientInfo(165, "#FF9E90", "#07544F"),
		GradientInfo(285, "#B07CC6", "#368F60"),
		GradientInfo(345, "#6569BD", "#CC7E73"),
		GradientInfo(210, "#44B678", "#6C2F8D"),
		GradientInfo(30, "#15BCB2", "#2E3173"),
		GradientInfo(15, "#FF9E90", "#44B678"),
		GradientInfo(75, "#B07CC6", "#15BCB2"),
		GradientInfo(135, "#6569BD", "#CC5A4A"),
		GradientInfo(195, "#44B678", "#6C2F8D"),
		GradientInfo(255, "#15BCB2", "#8D63A0"),
		GradientInfo(315, "#FF9E90", "#2E3173"),
		GradientInfo(105, "#B07CC6", "#368F60"),
		GradientInfo(165, "#6569BD", "#CC7E73"),
		GradientInfo(225, "#44B678", "#07544F"),
		GradientInfo(285, "#15BCB2", "#6C2F8D")
	)

	/**
	 * This is the only entry with a middle colour, so it yields a three-stop gradient.
	 */
	val defaultGradient = GradientInfo(135, "#fb923c", "#facc15", "#f472b6")

	fun gradientForKey(
		projectType: ProjectType,
		key: String,
		secondary: String
	): GradientDrawable {
		if (projectType == ProjectType.PROJECT_DEFAULT) {
			return defaultGradient.toGradientDrawable()
		}
		
		var hash = 0
		for (char in key) {
			// The hash is hash × 31 + char code, and it wraps on Int overflow. For "ab": 'a' gives
			// 97, then 97 × 31 + 98 = 3105.
			hash = (hash shl 5) - hash + char.code
		}
		
		// Continuing the example, 3105 % 30 = 15, which selects the preset at angle 165 from
		// "#FF9E90" to "#07544F".
		val idx = abs(hash) % presets.size
		
		return presets[idx].toGradientDrawable()
	}
	
	fun GradientInfo.toGradientDrawable(): GradientDrawable {
		// The angle is first normalised into 0..359 (−45 becomes 315). Each 45° sector around a
		// multiple of 45 then picks one orientation, with 0 meaning bottom-to-top and 135 meaning
		// top-left to bottom-right.
		val orientation = when ((angle % 360 + 360) % 360) {
			in 0..22, in 338..359 -> GradientDrawable.Orientation.BOTTOM_TOP
			in 23..67 -> GradientDrawable.Orientation.BL_TR
			in 68..112 -> GradientDrawable.Orientation.LEFT_RIGHT
			in 113..157 -> GradientDrawable.Orientation.TL_BR
			in 158..202 -> GradientDrawable.Orientation.TOP_BOTTOM
			in 203..247 -> GradientDrawable.Orientation.TR_BL
			in 248..292 -> GradientDrawable.Orientation.RIGHT_LEFT
			else -> GradientDrawable.Orientation.BR_TL
		}
		
		// A colour string that Color.parseColor rejects becomes Color.GRAY instead of throwing.
		val colors = if (middleColor != null) {
			intArrayOf(
				try { Color.parseColor(startColor) } catch (e: IllegalArgumentException) { Color.GRAY },
				try { Color.parseColor(middleColor) } catch (e: IllegalArgumentException) { Color.GRAY },
				try { Color.parseColor(endColor) } catch (e: IllegalArgumentException) { Color.GRAY }
			)
		} else {
			intArrayOf(
				try { Color.parseColor(startColor) } catch (e: IllegalArgumentException) { Color.GRAY },
				try { Color.parseColor(endColor) } catch (e: IllegalArgumentException) { Color.GRAY }
			)
		}
		
		return GradientDrawable(orientation, colors)
	}
}
