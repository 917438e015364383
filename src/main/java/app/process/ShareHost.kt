package app.process

import android.app.Activity
import android.content.Context

/**
 * The share plug-in's host: the activity it is attached to, if any, and its context.
 */
class ShareHost(@JvmField var activity: Activity?, @JvmField val context: Context)
