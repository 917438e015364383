/*
 * Single text field that acts as code entry: itemCount caps the length, and when the text reaches
 * exactly that length the listener receives the code. isError switches the text colour between red
 * and black.
 */
package com.ixrevan.sns.core.widget.pincode

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** A code field of itemCount cells that reports the code once every cell is filled. */
class SNSPinView(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {
    interface OnTextCompleteListener {
        fun onTextComplete(enteredText: String): Boolean
    }

    private var listener: OnTextCompleteListener? = null

    var itemCount = 4
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    var isError = false
        set(value) {
            field = value
            setTextColor(if (value) Color.RED else Color.BLACK)
        }

    init {
        // Runs after every edit, so deleting a digit and typing it again reports the code a second
        // time; the listener's Boolean result is not used here.
        doAfterTextChanged { if (it?.length == itemCount) listener?.onTextComplete(it.toString()) }
    }

    fun setOnTextCompleteListener(listener: OnTextCompleteListener) {
        this.listener = listener
    }
}
