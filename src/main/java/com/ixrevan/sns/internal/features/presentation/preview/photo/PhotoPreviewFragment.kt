/*
 * Base fragment for a photo preview screen. It inflates one fixed layout and binds three views.
 * Subclasses can reach the content group and the continue button, while the powered-by view is
 * changed only through updatePoweredByVisibility.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo

import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseDataViewModel
import com.ixrevan.sns.core.presentation.base.BaseFragment
import com.ixrevan.sns.internal.core.common.bindView
import com.ixrevan.sns.internal.features.presentation.preview.photo.identity.IdentityViewModel

/** Shows a document's photo, with a continue button and the powered-by logo below. */
abstract class PhotoPreviewFragment<VM : IdentityViewModel> : BaseFragment<BaseDataViewModel.State, VM>() {
    override val layoutId: Int get() = R.layout.sns_fragment_photo_preview

    val contentGroup: View? by bindView(R.id.sns_content)
    val continueButton: Button? by bindView(R.id.sns_continue)
    private val poweredBy: View? by bindView(R.id.sns_powered_by)

    /**
     * Passing true hides the view. When the view is not bound, the safe call makes this do
     * nothing.
     */
    fun updatePoweredByVisibility(hide: Boolean) {
        poweredBy?.isVisible = !hide
    }
}
