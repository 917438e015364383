/*
 * Base screen that inflates its layout, reports itself to analytics when its view is created, and
 * follows its view model for the life of the view: every state goes to handleState and every event
 * to handleEvent. Results and finish events are handled here, and other events are left to
 * subclasses.
 */
package com.ixrevan.sns.core.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import kotlinx.coroutines.launch

abstract class BaseFragment<S : Any, VM : SNSViewModel<S>> : Fragment() {
    abstract val viewModel: VM
    abstract val layoutId: Int
    abstract val screen: Screen
    abstract val idDocSetType: String
    open val logTag: String get() = javaClass.simpleName

    /**
     * Looked up again on every access; it needs an attached fragment, because requireContext
     * throws otherwise.
     */
    val serviceLocator: ServiceLocator get() = ServiceLocator.get(requireContext())

    /**
     * The screen and the document set type are passed as lambdas, so they are read when an event
     * is recorded, after the subclass has set them.
     */
    val analyticsDelegate by lazy { AnalyticsDelegate(serviceLocator.backend, { screen }, { idDocSetType }) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsDelegate.onScreenShown()
        // Collection stops when the view is destroyed; a recreated view collects again and first
        // receives the latest state. Events sent in between wait in the view model's channel.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.viewState.collect { handleState(it, savedInstanceState) } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.events.collect { handleEvent(it) } }
    }

    open fun handleState(state: S, savedInstanceState: Bundle?) {}

    open fun handleEvent(state: SNSViewModel.Event) {
        when (state) {
            is FragmentResult -> parentFragmentManager.setFragmentResult(state.requestKey, state.bundle)
            is SNSViewModel.Finish -> finishScreen()
        }
    }

    open fun finishScreen() = finish()

    fun finish() {
        parentFragmentManager.commit { remove(this@BaseFragment) }
    }
}
