package unnamed

import android.content.Context

/** The sheet a character-creator use case opens; [onCreateCharacter] gets the asset the user chose. */
class CreateCharacterBottomFragment : BaseBottomSheetFragment() {
    var onCreateCharacter: ((String) -> Unit)? = null
}

/** Starts a character from [asset]: the text-to-image generator with the asset as its prompt. */
fun AppNavigator.createDefaultCharacter(context: Context?, asset: String) = openTextToImage(context, prompt = asset)
