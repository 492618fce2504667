/*
 * Loads the cinematographer defaults from the view model's sections. On success, it builds a
 * Cinematographer from eight keyed lookups, stores it in the view model's options and then
 * rebuilds the options list. On failure, the options are left untouched.
 */
package unnamed

import unnamed.ResultWrapper.Failure
import unnamed.ResultWrapper.Success

class CinematographerDefaultsLoader(private val viewModel: ImageGenerationOptionsViewModel) {
  private val sections get() = viewModel.cinematographerSections

  suspend fun load() {
    when (val result = sections.loadSections()) {
      is Success -> {
        val defaults = result.value as List<*>
        fun camera() = viewModel.findCinematographer("camera", defaults)
        fun lensBrand() = viewModel.findCinematographer("lensBrand", defaults)
        fun focalLength() = viewModel.findCinematographer("focalLength", defaults)
        fun aperture() = viewModel.findCinematographer("aperture", defaults)
        fun shotType() = viewModel.findCinematographer("shotType", defaults)
        fun filmStock() = viewModel.findCinematographer("filmStock", defaults)
        fun movieLook() = viewModel.findCinematographer("movieLook", defaults)
        fun lighting() = viewModel.findCinematographer("lighting", defaults)

        // Each local function looks up one key in the same defaults list. The copy replaces only
        // the cinematographer, and prepareOptionsList runs afterwards so it sees the new value.
        viewModel.optionsWrapper = viewModel.optionsWrapper.copy(
          cinematographer = Cinematographer(
            camera(), lensBrand(), focalLength(), aperture(),
            shotType(), filmStock(), movieLook(), lighting(),
          ),
        )

        viewModel.prepareOptionsList()
      }
      is Failure -> Unit
    }
  }
}
