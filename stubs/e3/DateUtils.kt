// Stand-in for the date helper under its shrunk name.
package e3

import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {
    /** Today as yyyy-MM-dd. */
    fun getToday(): String = SimpleDateFormat("yyyy-MM-dd").format(Date())
}
