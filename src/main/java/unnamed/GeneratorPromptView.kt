/*
 * Holds the state of the generator's prompt input as an adapter item that can also be written to
 * and rebuilt from a Parcel. The adapter gets a fixed identity from id() and a comparable snapshot
 * from content(), built as an inner GeneratorPromptContent. Parcel data flows from writeToParcel
 * to GeneratorPromptViewCreator.createFromParcel, so the two must write and read the same fields
 * in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.lora.presentation.model.LoraView

data class GeneratorPromptView(
    val prompt: String = "",
    val voiceEnabled: Boolean = true,
    val improveEnabled: Boolean = true,
    val uploadImageEnabled: Boolean = true,
    val framesEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val characters: List<LoraView> = emptyList(),
    val keyframes: Keyframes? = null,
    val references: References? = null,
    val cursorPosition: Int? = null,
    val animatePrompt: Boolean = true
) : DelegateAdapterItem, Parcelable {

    /**
     * The snapshot leaves out animatePrompt, so two views differing only in that flag give equal
     * contents.
     */
    override fun content(): Any {
        return GeneratorPromptContent(
            prompt = prompt,
            voiceEnabled = voiceEnabled,
            improveEnabled = improveEnabled,
            uploadImageEnabled = uploadImageEnabled,
            framesEnabled = framesEnabled,
            isLoading = isLoading,
            characters = characters,
            keyframes = keyframes,
            references = references,
            cursorPosition = cursorPosition,
        )
    }

    /**
     * Every instance returns the same value, the class object, whatever its fields hold.
     */
    override fun id(): Any = GeneratorPromptView::class.java

    override fun accessibilityLabel(): String = "PromptInput"

    /**
     * Being an inner class, each content object also holds a reference to the view that created
     * it. Its equals and hashCode are written by hand below.
     */
    inner class GeneratorPromptContent constructor(
        val prompt: String,
        val voiceEnabled: Boolean,
        val improveEnabled: Boolean,
        val uploadImageEnabled: Boolean,
        val framesEnabled: Boolean,
        val isLoading: Boolean,
        val characters: List<LoraView>,
        val keyframes: Keyframes?,
        val references: References?,
        val cursorPosition: Int?
    ) {

        // Characters are compared by their adapter content, not by identity.
        override fun equals(other: Any?): Boolean {
            // The characters match only when both lists have the same size and the content() of
            // each pair, taken in order, is equal.
            return other is GeneratorPromptContent
                    && prompt == other.prompt
                    && voiceEnabled == other.voiceEnabled
                    && improveEnabled == other.improveEnabled
                    && uploadImageEnabled == other.uploadImageEnabled
                    && framesEnabled == other.framesEnabled
                    && isLoading == other.isLoading
                    && characters.map { it.content() } == other.characters.map { it.content() }
                    && keyframes == other.keyframes
                    && references == other.references
                    && cursorPosition == other.cursorPosition
        }

        override fun hashCode(): Int {
            // Fields are folded with the multiply-by-31 scheme, starting from voiceEnabled. Null
            // keyframes, references or cursorPosition contribute 0.
            var result =
                (((((((voiceEnabled.hashCode() * 31 + improveEnabled.hashCode()) * 31 + uploadImageEnabled.hashCode()) * 31 + framesEnabled.hashCode()) * 31 + isLoading.hashCode()) * 31 + prompt.hashCode()) * 31 + characters.hashCode()) * 31 + (keyframes?.hashCode()
                    ?: 0)) * 31 + (references?.hashCode() ?: 0)
            result = result * 31 + (cursorPosition?.hashCode() ?: 0)
            return result
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Order written: prompt, five flags as 1/0 ints, the character count and each character, then
     * keyframes, references and cursorPosition each behind a presence int, and finally
     * animatePrompt. Adding a field on only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prompt)
        parcel.writeInt((if (voiceEnabled) 1 else 0))
        parcel.writeInt((if (improveEnabled) 1 else 0))
        parcel.writeInt((if (uploadImageEnabled) 1 else 0))
        parcel.writeInt((if (framesEnabled) 1 else 0))
        parcel.writeInt((if (isLoading) 1 else 0))
        // The count goes first so the reader knows how many LoraView entries follow. An empty list
        // writes just 0.
        parcel.writeInt(characters.size)
        val iterator = characters.iterator()
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(parcel, flags)
        }
        // Presence marker: 0 means null and nothing follows; 1 means the value's own parcel data
        // follows.
        if (keyframes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            keyframes.writeToParcel(parcel, flags)
        }
        if (references == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            references.writeToParcel(parcel, flags)
        }
        // For example, cursorPosition 7 writes 1 then 7, while null writes only 0.
        if (cursorPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cursorPosition)
        }
        parcel.writeInt((if (animatePrompt) 1 else 0))
    }

    /**
     * Unlike content(), this includes animatePrompt, so views differing only in that flag hash and
     * compare as different.
     */
    override fun hashCode(): Int {
        var result = prompt.hashCode()
        result = (result * 31 + voiceEnabled.hashCode()) * 31 + improveEnabled.hashCode()
        result = (result * 31 + uploadImageEnabled.hashCode()) * 31 + framesEnabled.hashCode()
        result = (result * 31 + isLoading.hashCode()) * 31 + characters.hashCode()
        result = (result * 31 + (keyframes?.hashCode() ?: 0)) * 31 + (references?.hashCode() ?: 0)
        result = (result * 31 + (cursorPosition?.hashCode() ?: 0)) * 31 + animatePrompt.hashCode()
        return result
    }

    /**
     * Every constructor field is checked. Here characters are compared with list equality, not by
     * their content().
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratorPromptView) return false
        if (prompt != other.prompt) return false
        if (voiceEnabled != other.voiceEnabled) return false
        if (improveEnabled != other.improveEnabled) return false
        if (uploadImageEnabled != other.uploadImageEnabled) return false
        if (framesEnabled != other.framesEnabled) return false
        if (isLoading != other.isLoading) return false
        if (characters != other.characters) return false
        if (keyframes != other.keyframes) return false
        if (references != other.references) return false
        if (cursorPosition != other.cursorPosition) return false
        if (animatePrompt != other.animatePrompt) return false
        return true
    }

    override fun toString(): String {
        return "GeneratorPromptView(prompt=" + prompt + ", voiceEnabled=" + voiceEnabled + ", improveEnabled=" + improveEnabled + ", uploadImageEnabled=" + uploadImageEnabled + ", framesEnabled=" + framesEnabled + ", isLoading=" + isLoading + ", characters=" + characters + ", keyframes=" + keyframes + ", references=" + references + ", cursorPosition=" + cursorPosition + ", animatePrompt=" + animatePrompt + ")"
    }

    class GeneratorPromptViewCreator : Parcelable.Creator<GeneratorPromptView> {
        override fun createFromParcel(parcel: Parcel): GeneratorPromptView {
            // The !! turns a null string into an exception. prompt is declared non-null, so
            // writeToParcel always writes a string here.
            val prompt = parcel.readString()!!
            val voiceEnabled = parcel.readInt() != 0
            val improveEnabled = parcel.readInt() != 0
            val uploadImageEnabled = parcel.readInt() != 0
            val framesEnabled = parcel.readInt() != 0
            val isLoading = parcel.readInt() != 0
            val size = parcel.readInt()
            // Capacity is preset to the count just read. Each LoraView is rebuilt by its own
            // CREATOR from the current parcel position.
            val characters = ArrayList<LoraView>(size)
            for (i in 0 until size) {
                characters.add(LoraView.CREATOR.createFromParcel(parcel))
            }
            // parcelableCreator from kotlinx.parcelize supplies the Parcelable.Creator for
            // Keyframes. It is only called when the marker is non-zero.
            val keyframes = if (parcel.readInt() == 0) null else parcelableCreator<Keyframes>().createFromParcel(
                parcel
            )
            val references = if (parcel.readInt() == 0) null else References.CREATOR.createFromParcel(
                parcel
            )
            // A 0 marker gives null; otherwise the next int is the stored position.
            val cursorPosition = if (parcel.readInt() == 0) null else parcel.readInt()
            val animatePrompt = parcel.readInt() != 0
            return GeneratorPromptView(
                prompt = prompt,
                voiceEnabled = voiceEnabled,
                improveEnabled = improveEnabled,
                uploadImageEnabled = uploadImageEnabled,
                framesEnabled = framesEnabled,
                isLoading = isLoading,
                characters = characters,
                keyframes = keyframes,
                references = references,
                cursorPosition = cursorPosition,
                animatePrompt = animatePrompt
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<GeneratorPromptView?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeneratorPromptView> = GeneratorPromptViewCreator()
    }
}
