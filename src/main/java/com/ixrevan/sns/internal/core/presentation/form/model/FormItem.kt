/*
 * Form model: each item carries its section id and an inner item whose id and title may be null.
 */
package com.ixrevan.sns.internal.core.presentation.form.model

data class FormItem(val sectionId: String, val item: Item) {
    data class Item(val id: String?, val title: String?)
}

data class FormSection(val id: String, val title: String?, val items: List<FormItem>)
