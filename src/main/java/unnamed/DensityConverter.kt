// Written from its callers: DensityConverter (density, fontScale, a screen density handed to layout code) is Compose UI's Density.
package unnamed

typealias DensityConverter = androidx.compose.ui.unit.Density
