/*
 * Models one reference attachment as a list item: id() gives its identity, content() gives a
 * nested value object holding only the fields that are displayed, and accessibilityLabel() gives a
 * spoken description. Both the outer class and ReferenceImageViewContent implement Parcelable by
 * hand. Each writeToParcel writes its fields in a fixed order, and the matching CREATOR reads them
 * back in that same order. Nullable doubles are written as a 0/1 presence flag followed by the
 * value only when present. equals and hashCode are written out over every constructor field, so
 * two instances match only when all of those fields match.
 */
package com.daltarel.freepik.features.editchat.presentation.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * A reference image view model item.
 */
data class ReferenceImageView(
    val id: String,
    val imageUri: Uri?,
    val label: String = "",
    val isUploading: Boolean = false,
    val isVideo: Boolean = false,
    val isAudio: Boolean = false,
    val canTrim: Boolean = false,
    val sourceUri: Uri? = null,
    val maxDurationSeconds: Double? = null,
    val trimStartSeconds: Double? = null,
    val trimEndSeconds: Double? = null,
    val isCharacter: Boolean = false,
    val isProduct: Boolean = false,
    val isCameraMotion: Boolean = false,
) : DelegateAdapterItem, Parcelable {

  /**
   * Identity is the id string alone, so two items with the same id but different fields share an
   * identity.
   */
  override fun id(): Any = id

  /**
   * Copies every displayed field but leaves out id, sourceUri and maxDurationSeconds. Two items
   * that differ only in those fields therefore produce equal content objects.
   */
  override fun content(): Any = ReferenceImageViewContent(
    imageUri = imageUri,
    label = label,
    isUploading = isUploading,
    isVideo = isVideo,
    isAudio = isAudio,
    canTrim = canTrim,
    trimStartSeconds = trimStartSeconds,
    trimEndSeconds = trimEndSeconds,
    isCharacter = isCharacter,
    isProduct = isProduct,
    isCameraMotion = isCameraMotion,
  )

  /**
   * Never returns null, although the signature allows it. The result always starts with the fixed
   * prefix.
   */
  override fun accessibilityLabel(): String? =
    buildString {
      append("Reference: ")
      // A non-empty label wins. Otherwise the first true flag in this order decides the word. For
      // example, label "Cat" gives "Reference: Cat". An empty label with both isVideo and
      // isCharacter true gives "Reference: video", because isVideo is tested first. With no flag
      // set the word is "image".
      append(label.ifEmpty {
        when {
          isAudio -> "audio"
          isVideo -> "video"
          isCharacter -> "character"
          // The isProduct flag is spoken as "element", not "product".
          isProduct -> "element"
          isCameraMotion -> "camera motion"
          else -> "image"
        }
      })
    }

  /**
   * A value object for comparing what is shown. Its equals and hashCode cover exactly its eleven
   * fields.
   */
  data class ReferenceImageViewContent(
    val imageUri: Uri?,
    val label: String,
    val isUploading: Boolean,
    val isVideo: Boolean,
    val isAudio: Boolean = false,
    val canTrim: Boolean = false,
    val trimStartSeconds: Double? = null,
    val trimEndSeconds: Double? = null,
    val isCharacter: Boolean = false,
    val isProduct: Boolean = false,
    val isCameraMotion: Boolean = false,
  ) : Parcelable {

    companion object {

      @JvmField
      val CREATOR: Parcelable.Creator<ReferenceImageViewContent> = object : Parcelable.Creator<ReferenceImageViewContent> {
        // Reads fields in exactly the order writeToParcel below writes them. Any change to one
        // side must be mirrored on the other, or every later field is read from the wrong offset.
        override fun createFromParcel(parcel: Parcel): ReferenceImageViewContent =
          ReferenceImageViewContent(
            imageUri = parcel.readParcelable(ReferenceImageViewContent::class.java.classLoader),
            label = parcel.readString()!!,
            isUploading = parcel.readInt() != 0,
            isVideo = parcel.readInt() != 0,
            isAudio = parcel.readInt() != 0,
            canTrim = parcel.readInt() != 0,
            trimStartSeconds = if (parcel.readInt() != 0) parcel.readDouble() else null,
            trimEndSeconds = if (parcel.readInt() != 0) parcel.readDouble() else null,
            isCharacter = parcel.readInt() != 0,
            isProduct = parcel.readInt() != 0,
            isCameraMotion = parcel.readInt() != 0,
          )

        override fun newArray(size: Int): Array<ReferenceImageViewContent?> =
          arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int = 0

    /**
     * Booleans become 1 or 0 and are read back as "not 0".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
      writeParcelable(imageUri, flags)
      writeString(label)
      writeInt(if (isUploading) 1 else 0)
      writeInt(if (isVideo) 1 else 0)
      writeInt(if (isAudio) 1 else 0)
      writeInt(if (canTrim) 1 else 0)
      // Writes a presence flag before the value. For example, 2.5 writes 1 then 2.5, while null
      // writes only 0. The reader therefore consumes a double only when the flag is non-zero.
      trimStartSeconds.let {
        when (it) {
          null -> writeInt(0)
          else -> {
            writeInt(1)
            writeDouble(it)
          }
        }
      }
      trimEndSeconds.let {
        when (it) {
          null -> writeInt(0)
          else -> {
            writeInt(1)
            writeDouble(it)
          }
        }
      }
      writeInt(if (isCharacter) 1 else 0)
      writeInt(if (isProduct) 1 else 0)
      writeInt(if (isCameraMotion) 1 else 0)
    }

    /**
     * Compares the classes first, so the cast below cannot fail. A null other has a null class and
     * returns false.
     */
    override fun equals(other: Any?): Boolean =
      when {
        this.javaClass != other?.javaClass -> false
        else -> {
          val thatContent = other as ReferenceImageViewContent
          when {
            imageUri != thatContent.imageUri
                || isUploading != thatContent.isUploading
                || label != thatContent.label
                || isVideo != thatContent.isVideo
                || isAudio != thatContent.isAudio
                || canTrim != thatContent.canTrim
                || trimStartSeconds != thatContent.trimStartSeconds
                || trimEndSeconds != thatContent.trimEndSeconds
                || isCharacter != thatContent.isCharacter
                || isProduct != thatContent.isProduct
                || isCameraMotion != thatContent.isCameraMotion -> false

            else -> true
          }
        }
      }

    /**
     * Uses the usual 31-multiplier fold over the same fields that equals compares. Null fields
     * contribute 0, since Kotlin's hashCode on a null receiver returns 0. Int overflow simply
     * wraps.
     */
    override fun hashCode(): Int {
      var result: Int
      result = imageUri.hashCode()
      result = 31 * result + isUploading.hashCode()
      result = 31 * result + label.hashCode()
      result = 31 * result + isVideo.hashCode()
      result = 31 * result + isAudio.hashCode()
      result = 31 * result + canTrim.hashCode()
      result = 31 * result + (trimStartSeconds?.hashCode() ?: 0)
      result = 31 * result + (trimEndSeconds?.hashCode() ?: 0)
      result = 31 * result + isCharacter.hashCode()
      result = 31 * result + isProduct.hashCode()
      result = 31 * result + isCameraMotion.hashCode()
      return result
    }
  }

  override fun describeContents(): Int = 0

  /**
   * This layout differs from the nested class: id comes first, and sourceUri plus a flagged
   * maxDurationSeconds sit between canTrim and the trim values. The CREATOR below mirrors this
   * order.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(id)
    writeParcelable(imageUri, flags)
    writeString(label)
    writeInt(if (isUploading) 1 else 0)
    writeInt(if (isVideo) 1 else 0)
    writeInt(if (isAudio) 1 else 0)
    writeInt(if (canTrim) 1 else 0)
    writeParcelable(sourceUri, flags)
    // Uses the same flag-then-value scheme as the trim fields. A duration of 10.0 writes 1 then
    // 10.0, while null writes only 0.
    maxDurationSeconds.let {
      when (it) {
        null -> writeInt(0)
        else -> {
          writeInt(1)
          writeDouble(it)
        }
      }
    }
    trimStartSeconds.let {
      when (it) {
        null -> writeInt(0)
        else -> {
          writeInt(1)
          writeDouble(it)
        }
      }
    }
    trimEndSeconds.let {
      when (it) {
        null -> writeInt(0)
        else -> {
          writeInt(1)
          writeDouble(it)
        }
      }
    }
    writeInt(if (isCharacter) 1 else 0)
    writeInt(if (isProduct) 1 else 0)
    writeInt(if (isCameraMotion) 1 else 0)
  }

  /**
   * Checks reference identity first as a shortcut. Unlike content(), this compares all fourteen
   * constructor fields, including id, sourceUri and maxDurationSeconds.
   */
  override fun equals(other: Any?): Boolean =
    when {
      this === other -> true
      this.javaClass != other?.javaClass -> false
      else -> {
        val thatContent = other as ReferenceImageView
        when {
          id != thatContent.id
              || imageUri != thatContent.imageUri
              || label != thatContent.label
              || isUploading != thatContent.isUploading
              || isVideo != thatContent.isVideo
              || isAudio != thatContent.isAudio
              || canTrim != thatContent.canTrim
              || sourceUri != thatContent.sourceUri
              || maxDurationSeconds != thatContent.maxDurationSeconds
              || trimStartSeconds != thatContent.trimStartSeconds
              || trimEndSeconds != thatContent.trimEndSeconds
              || isCharacter != thatContent.isCharacter
              || isProduct != thatContent.isProduct
              || isCameraMotion != thatContent.isCameraMotion -> false

          else -> true
        }
      }
    }

  /**
   * Folds every field that equals compares, keeping equal items on equal hashes.
   */
  override fun hashCode(): Int {
    var result: Int
    result = id.hashCode()
    result = 31 * result + imageUri.hashCode()
    result = 31 * result + label.hashCode()
    result = 31 * result + isUploading.hashCode()
    result = 31 * result + isVideo.hashCode()
    result = 31 * result + isAudio.hashCode()
    result = 31 * result + canTrim.hashCode()
    result = 31 * result + (sourceUri?.hashCode() ?: 0)
    result = 31 * result + (maxDurationSeconds?.hashCode() ?: 0)
    result = 31 * result + (trimStartSeconds?.hashCode() ?: 0)
    result = 31 * result + (trimEndSeconds?.hashCode() ?: 0)
    result = 31 * result + isCharacter.hashCode()
    result = 31 * result + isProduct.hashCode()
    result = 31 * result + isCameraMotion.hashCode()
    return result
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ReferenceImageView> = object : Parcelable.Creator<ReferenceImageView> {
      // Reads fields back in the writeToParcel order. The id and label reads use !! because both
      // are non-null properties written as non-null strings.
      override fun createFromParcel(parcel: Parcel): ReferenceImageView =
        ReferenceImageView(
          id = parcel.readString()!!,
          imageUri = parcel.readParcelable(ReferenceImageView::class.java.classLoader),
          label = parcel.readString()!!,
          isUploading = parcel.readInt() != 0,
          isVideo = parcel.readInt() != 0,
          isAudio = parcel.readInt() != 0,
          canTrim = parcel.readInt() != 0,
          sourceUri = parcel.readParcelable(ReferenceImageView::class.java.classLoader),
          maxDurationSeconds = if (parcel.readInt() != 0) parcel.readDouble() else null,
          trimStartSeconds = if (parcel.readInt() != 0) parcel.readDouble() else null,
          trimEndSeconds = if (parcel.readInt() != 0) parcel.readDouble() else null,
          isCharacter = parcel.readInt() != 0,
          isProduct = parcel.readInt() != 0,
          isCameraMotion = parcel.readInt() != 0,
        )

      // Returns an array of the requested size filled with nulls, as Parcelable.Creator requires.
      override fun newArray(size: Int): Array<ReferenceImageView?> =
        arrayOfNulls(size)
    }
  }
}
