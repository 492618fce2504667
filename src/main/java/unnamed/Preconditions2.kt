/*
 * Groups stateless Context and Fragment extension helpers: padding a view by system-bar insets,
 * looking up theme attributes and resources by name, showing and hiding the soft keyboard, toasts,
 * and turning an image URI into a Base64 JPEG string. A missing resource yields -1, 0 or an empty
 * string instead of an exception, and the image conversion returns null on any exception.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import java.io.ByteArrayOutputStream
import timber.log.Timber

object Preconditions2 {

    /**
     * Aplica padding de system bars a la vista raíz del fragment.
     */
    fun Fragment.applyWindowInsets(view: View) {
        // The listener runs on every insets dispatch and overwrites the view's padding with the
        // system-bar insets, so padding set in XML is replaced, not added to.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )

            v.updatePadding(
                top = systemBars.top,
                left = systemBars.left,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
        // Requests a fresh dispatch so the listener runs now rather than only on the next insets
        // change.
        view.requestApplyInsets()
    }

    fun Context.resolveThemeAttribute(attr: Int): Int {
        val tv = TypedValue()
        theme.resolveAttribute(attr, tv, /* resolveRefs = */ true)
        // With resolveRefs true a reference is followed to its final value, so a plain color
        // reference yields the color int rather than a resource id.
        return tv.data
    }

    fun Context.drawableIdentifier(name: String) =
        resources.getIdentifier(name, "drawable", packageName)


    fun Context.getStringByName(name: String): String {
        val resId = stringIdentifier(name)
        return if (resId > 0) getString(resId) else ""
    }

    fun Context.stringIdentifier(name: String): Int {
        // An all-digit name such as "123" gives -1 with no lookup, and an unknown name also gives
        // -1, so getStringByName treats any id of 0 or below as missing.
        if (name.matches(Regex("\\d+"))) return -1
        val id = resources.getIdentifier(name, "string", packageName)
        return if (id == 0) -1 else id
    }


    /**
     * Returns the string for [id] or an empty string if the resource does not exist.
     */
    fun Context.getStringOrEmpty(id: Int): String = try {
        resources.getString(id)
    } catch (e: Resources.NotFoundException) {
        Timber.d(e, e.message.toString())
        ""
    }


    fun Context.avatarPlaceholder(index: Int): Int {
        val i = index % 10 + 1
        // For a non-negative index, i runs 1..10: index 3 gives i = 4 and "avatar_placeholder_04",
        // while index 9 gives i = 10 and "avatar_placeholder_10" with no leading zero.
        return drawableIdentifier(i.takeUnless { it == 10 }?.let { "avatar_placeholder_0$it" } ?: "avatar_placeholder_$i")
    }

    /**
     * Hides the soft keyboard for the fragment's view.
     */
    fun Fragment.hideKeyboard() {
        val currentFocus = view ?: return

        val imm = context?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        imm.hideSoftInputFromWindow(
            currentFocus.windowToken,
            0
        )
    }


    fun Fragment.showKeyboard(editText: View) {
        // Focus comes first so the input method attaches to this view before it is asked to show.
        editText.requestFocus()

        val imm =
            requireContext().getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager

        imm.showSoftInput(
            editText,
            InputMethodManager.SHOW_IMPLICIT
        )

        // A second request through the insets controller; it is skipped when the view has no
        // controller.
        ViewCompat.getWindowInsetsController(editText)
            ?.show(WindowInsetsCompat.Type.ime())

    }


    fun Context.showToast(
        duration: Int,
        message: String
    ) {
        Toast.makeText(
            this,
            message,
            duration
        ).show()
    }


    /**
     * Decodes the image at [uri], re-encodes it as JPEG and returns it as a Base64 string.
     * Downsamples the image if it exceeds 1024px.
     *
     * @param uri The image URI.
     * @param prefix Prefix (e.g., "data:image/jpeg;base64,") to prepend.
     * @return Base64 string or null if conversion fails.
     */
    fun Context.uriToBase64(
        uri: Uri,
        prefix: String
    ): String? = try {
        val inputStream =
            contentResolver.openInputStream(
                uri
            )

        // First pass: read bounds only
        val options =
            BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }

        // With inJustDecodeBounds set this returns no bitmap and only fills outWidth and
        // outHeight, but it consumes the stream, which is why the URI is opened again below.
        BitmapFactory.decodeStream(
            inputStream,
            null,
            options
        )

        inputStream?.close()

        // Calculate inSampleSize to stay within a reasonable pixel count
        val maxDimension = 1024

        val (height, width) =
            options.outHeight to options.outWidth

        var inSampleSize = 1

        if (
            height > maxDimension ||
            width > maxDimension
        ) {
            val halfHeight =
                height / 2

            val halfWidth =
                width / 2

            // Both halves must stay at or above 1024 to double again: a 4000x3000 image gives
            // halves 2000 and 1500, one pass makes the size 2, then 1500/2 = 750 stops the loop,
            // so about 2000x1500 is decoded.
            while (
                halfHeight / inSampleSize >=
                maxDimension &&
                halfWidth / inSampleSize >=
                maxDimension
            ) {
                inSampleSize *= 2
            }
        }

        // Second pass: decode actual bitmap with inSampleSize
        val decodeOptions =
            BitmapFactory.Options().apply {
                inJustDecodeBounds = false
                this.inSampleSize = inSampleSize
            }

        val reopenedStream =
            contentResolver.openInputStream(
                uri
            )

        val bitmap =
            BitmapFactory.decodeStream(
                reopenedStream,
                null,
                decodeOptions
            )

        reopenedStream?.close()

        // A failed decode returns null from uriToBase64 itself, not only from this expression.
        bitmap ?: return null

        val outputStream =
            ByteArrayOutputStream()

        bitmap.compress(
            Bitmap.CompressFormat.JPEG,
            85,
            outputStream
        )

        val bytes =
            outputStream.toByteArray()

        bitmap.recycle()

        // Base64.DEFAULT inserts line breaks, so the encoded text spans several lines after the
        // prefix.
        prefix + Base64.encodeToString(
            bytes,
            Base64.DEFAULT
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
