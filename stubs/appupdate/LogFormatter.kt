// Stands in for the store client's log-message formatter.
package appupdate

import java.util.Locale

object LogFormatter {
    fun format(prefix: String, format: String, args: Array<out Any?>): String =
        "$prefix : " + String.format(Locale.US, format, *args)
}
