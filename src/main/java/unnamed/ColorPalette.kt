/*
 * Defines a color palette that can pass through Android Parcels, plus shared Compose color
 * constants. writeToParcel writes the fields in a fixed order, and ColorPaletteCreator reads them
 * back in that same order, handing each color to ColorPaletteColor's own parcel code. The two
 * sequences must change together, or every field after the first mismatch is misread.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color

/**
 * A set of colors.
 *
 * @property id Palette identifier
 * @property name The palette name
 * @property colors The colors in the palette
 * @property isPublic Whether this is a public palette
 * @property category The palette category, if any
 */
public data class ColorPalette(
    public val id: Int,
    public val name: String,
    public val colors: ArrayList<ColorPaletteColor>,
    public val isPublic: Boolean,
    public val isOwner: Boolean,
    public val category: String?
) : Parcelable {
  /**
   * Rebuilds a palette by mirroring writeToParcel: id, name, color count, that many colors, the
   * public and owner flags, then category.
   */
  class ColorPaletteCreator : Parcelable.Creator<ColorPalette> {
    override fun createFromParcel(parcel: Parcel): ColorPalette  {
      val id = parcel.readInt()
      // A null name makes !! throw, so the parcel must carry a non-null name at this position.
      val name = parcel.readString()!!
      val count = parcel.readInt()
      val colorsInStr = ArrayList<ColorPaletteColor>(count).apply {
        repeat(count) {
          add(ColorPaletteColor.CREATOR.createFromParcel(parcel))
        }
      }
      // Flags travel as ints, and any nonzero value reads back as true.
      val public = parcel.readInt() !=0
      val owner = parcel.readInt() != 0
      val category = parcel.readString()
      return ColorPalette(
        id = id, name = name, colorsInStr, public, owner, category
      )
    }
    override fun newArray(size: Int): Array<ColorPalette?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Returns 0, declaring that the parcel holds no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      writeInt(id)
      writeString(name)

      val numColors = colors.size
      writeInt(numColors)
      colors.forEach { it.writeToParcel(parcel, flags) }

      writeInt(if (isPublic) 1 else 0)
      writeInt(if (isOwner) 1 else 0)
      writeString(category)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ColorPalette> = ColorPaletteCreator()
    /**
     * Components are red, green, blue and alpha, each as a float from 0 to 1.
     */
    val darkRedColor: Color = Color(0.2f, 0.0f, 0.0f, 1.0f)
    val greenColor: Color = Color(0.05f, 0.7f, 0.1f, 1.0f)
    private val cyberpunkDarkBlue: Color = Color(0.0f, 0.0f, 0.2f, 1.0f)
    private val cyberpunkElectricBlue: Color = Color(0.0f, 0.0f, 1.0f, 1.0f)
    private val cyberpunkDeepPurple: Color = Color(0.2f, 0.0f, 0.0f, 1.0f)
    private val cyberpunkBrightPurple: Color = Color(0.3f, 0.0f, 1.0f, 1.0f)
    private val cyberpunkBlack: Color = Color(0.0f, 0.0f, 0.0f, 1.0f)
    private val cyberpunkAlienGreen: Color = Color(0.3f, 0.0f, 0.8f, 0.15f)
    private val cyberpunkAlienPurple: Color = Color(0.4f, 0.0f, 0.2f, 1.0f)
    private val cyberpunkAlienPink: Color = Color(0.4f, 0.0f, 1.0f, 1.0f)
  }
}
