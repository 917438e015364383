// Stands in for the store client's log-message formatter.
package cc

import java.util.Locale

object k {
    fun e(prefix: String, format: String, args: Array<out Any?>): String =
        "$prefix : " + String.format(Locale.US, format, *args)
}
