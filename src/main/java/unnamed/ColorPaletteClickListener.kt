package unnamed

/** Receives taps on a palette row of [ColorPaletteAdapter]. */
fun interface ColorPaletteClickListener {
    fun onColorPaletteClick(palette: ColorPaletteView)
}
