/*
 * Builds the form screen in code. It takes the form view model from its parent fragment, and on
 * every form state it clears the layout and adds a title and checkboxes for each section. Each box
 * shows the stored value and writes changes back as the text true or false.
 */
package com.ixrevan.sns.core.presentation.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixrevan.sns.internal.core.presentation.form.FormViewModelHost
import kotlinx.coroutines.launch

/** Shows the form of its parent's FormViewModel: each section's title and a checkbox an item. */
class FormFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent fragment must implement FormViewModelHost; any other parent fails this cast.
        val form = (requireParentFragment() as FormViewModelHost).formViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            // Every state rebuilds all the views from scratch, so no box keeps a listener from an
            // older state.
            form.formState.collect { state ->
                (view as LinearLayout).removeAllViews()
                state.sections.forEach { section ->
                    view.addView(TextView(requireContext()).apply { text = section.title })
                    section.items.forEach { field ->
                        view.addView(CheckBox(requireContext()).apply {
                            text = field.item.title
                            // Only the text true, in any letter case, checks the box; any other
                            // value leaves it unchecked.
                            isChecked = form.fieldValueProvider.getValue(section.id, field.item.id.orEmpty()).toBoolean()
                            // The listener is set after isChecked, so setting the initial value
                            // does not come back as a change.
                            setOnCheckedChangeListener { _, checked -> form.onFieldValueChanged(field, checked.toString()) }
                        })
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(formId: String, idDocSetType: String) = FormFragment().apply {
            arguments = bundleOf("arg_form_id" to formId, "arg_id_doc_set_type" to idDocSetType)
        }
    }
}
