// Stand-in for the string formatter under its shrunk name.
package z8

import java.util.Locale

object FormatUtils {
    fun format(format: String, vararg args: Any?): String = String.format(Locale.US, format, *args)
}
