/*
 * Gathers lowercased text keywords from Android views and checks two keyword lists for a shared
 * match. collectTexts walks a view tree recursively, and getSiblingTexts applies it to each
 * sibling under the view's parent. collectViewKeywords builds keywords from a view's type name,
 * tag, content description and resource entry name. Every entry point checks CrashShield first and
 * reports any thrown error to it, returning null or false instead of throwing.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.util.Locale

/**
 * Collects all the text present in a view collapsing the tree into a list of strings.
 */
class ViewTextCollector {
  fun collectTexts(source: View): ArrayList<String>? {
    if (CrashShield.crashedObjects.contains(this)) {
      return null
    }

    return try {
      val result = ArrayList<String>()

      // EditText is a TextView subclass, so it must be checked first; its content is never
      // collected.
      if (source is EditText) {
        return result
      }

      if (source is TextView) {
        val sourceText = source.text.toString()

        // Keeps texts of 1 to 99 characters, so a 100-character label is dropped here, while
        // collectViewKeywords keeps it.
        if (sourceText.isNotEmpty() && sourceText.length < MAX_TEXT_LEN) {
          result.add(sourceText.lowercase(Locale.getDefault()))
        }
        return result
      }

      for (child in ViewHierarchy.childViews(source)) {
        // If a child returns null, the !! throws; the catch reports it and makes this whole call
        // return null.
        result.addAll(collectTexts(child)!!)
      }

      result
    } catch (error: Throwable) {
      CrashShield.reportCrash(this, error)
      null
    }
  }

  companion object {
    private const val MAX_TEXT_LEN = 100

    @JvmField
    val instance = ViewTextCollector()

    /**
     * Returns the texts of every other child of the view's parent, or an empty list when the view
     * has no parent group.
     */
    @JvmStatic
    fun getSiblingTexts(view: View): ArrayList<String>? {
      if (CrashShield.crashedObjects.contains(ViewTextCollector::class.java)) {
        return null
      }

      return try {
        val result = ArrayList<String>()
        val parent = ViewHierarchy.parentGroup(view)
            ?: return result

        for (child in ViewHierarchy.childViews(parent)) {
          if (view !== child) {
            result.addAll(instance.collectTexts(child)!!)
          }
        }

        result
      } catch (error: Throwable) {
        CrashShield.reportCrash(ViewTextCollector::class.java, error)
        null
      }
    }

    @JvmStatic
    fun collectViewKeywords(view: View): ArrayList<String>? {
      if (CrashShield.crashedObjects.contains(ViewTextCollector::class.java)) {
        return null
      }

      return try {
        val result = ArrayList<String>()
        result.add(ViewHierarchy.typeName(view))

        view.tag?.let { tag -> result.add(tag.toString()) }
        view.contentDescription?.let { contentDescription ->
          result.add(contentDescription.toString())
        }

        try {
          if (view.id != View.NO_ID) {
            val viewIdName = view.resources.getResourceName(view.id)
            // A name such as pkg:id/button splits into two parts, and only the part after the
            // slash is kept; a name with any other number of slashes adds nothing.
            val splitText = viewIdName.split(Regex("/")).toTypedArray()
            if (splitText.size == 2) {
              result.add(splitText[1])
            }
          }
        } catch (ignored: Resources.NotFoundException) {
        }

        val resultLowercase = ArrayList<String>()
        for (text in result) {
          if (text.isNotEmpty() && text.length <= MAX_TEXT_LEN) {
            resultLowercase.add(text.lowercase(Locale.getDefault()))
          }
        }

        resultLowercase
      } catch (error: Throwable) {
        CrashShield.reportCrash(ViewTextCollector::class.java, error)
        null
      }
    }

    /**
     * Iterates 2 texts arrays checking for a common keyword.
     */
    @JvmStatic
    fun containsCommonKeyword(
      first: ArrayList<String>,
      second: ArrayList<String>
    ): Boolean {
      if (CrashShield.crashedObjects.contains(ViewTextCollector::class.java)) {
        return false
      }

      return try {
        for (firstText in first) {
          if (CrashShield.crashedObjects.contains(instance)) {
            continue
          }

          // An error in the inner loop is reported against the shared instance. Once that instance
          // is marked crashed, the remaining first texts are skipped and the result falls to
          // false.
          try {
            for (secondText in second) {
              if (StringUtils.contains(firstText, secondText, false)) {
                return true
              }
            }
          } catch (error: Throwable) {
            CrashShield.reportCrash(instance, error)
          }
        }

        false
      } catch (error: Throwable) {
        CrashShield.reportCrash(ViewTextCollector::class.java, error)
        false
      }
    }
  }
}
