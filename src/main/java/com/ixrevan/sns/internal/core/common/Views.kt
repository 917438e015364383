/*
 * Small view helpers: a view lookup for fragments, setting text that hides the view for null, HTML
 * parsing and keyboard control, plus the two finish reasons.
 */
package com.ixrevan.sns.internal.core.common

import android.content.Context
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

fun <T : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, T?> =
    ReadOnlyProperty { fragment, _ -> fragment.view?.findViewById(id) }

fun TextView.setTextOrGone(value: CharSequence?) {
    text = value
    isVisible = value != null
}

@Suppress("UNUSED_PARAMETER")
fun String.toSpanned(context: Context): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun View.showKeyboard() {
    requestFocus()
    // The view takes focus first because showSoftInput acts on the focused view; without the input
    // method service nothing happens.
    context.getSystemService(InputMethodManager::class.java)?.showSoftInput(this, 0)
}

fun View.hideKeyboard() {
    context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(windowToken, 0)
}

sealed class FinishReason {
    class Closed : FinishReason()
    class Completed : FinishReason()
}
