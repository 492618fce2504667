/*
 * Reads float attributes from a TypedArray only when SdkAttributes.hasAttribute accepts the name
 * for the parser, and otherwise returns the default. Every call ORs the array's changing
 * configurations into configChanges, so that field collects a bitmask across calls.
 */
package unnamed

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser

internal class AttributeParser(xmlParser: XmlResourceParser) {
    val parser: XmlPullParser = xmlParser
    var configChanges = 0
    var attributeIndexes: IntArray? = null
    var index = 0
    val cache: XmlVector = XmlVector(6).apply {
        values = FloatArray(64)
    }

    fun getFloatAttribute(array: TypedArray, name: String, id: Int, defValue: Float): Float {
        var r = array
        var f = if (SdkAttributes.hasAttribute(parser, name)) r.getFloat(id, defValue) else defValue
        addConfigChanges(r.changingConfigurations)
        return f
    }

    fun addConfigChanges(i: Int) {
        configChanges = (i) or configChanges
    }
}
