/*
 * Parcelable document models: Document carries its type string, and MrtdDocument carries only
 * which of its two subtypes it is, as an int.
 */
package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcel
import android.os.Parcelable

data class DocumentType(val value: String)

data class Document(val type: DocumentType) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(type.value)

    companion object CREATOR : Parcelable.Creator<Document> {
        // A null string in the parcel throws at !! instead of producing a document.
        override fun createFromParcel(source: Parcel) = Document(DocumentType(source.readString()!!))

        override fun newArray(size: Int) = arrayOfNulls<Document>(size)
    }
}

/** A document with a chip; the subtype says which. */
sealed class MrtdDocument : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(if (this is MrtdPassport) 0 else 1)

    companion object CREATOR : Parcelable.Creator<MrtdDocument> {
        // Writes use 0 and 1, and on reading only 0 gives a passport; any other number gives an id
        // card.
        override fun createFromParcel(source: Parcel) = if (source.readInt() == 0) MrtdPassport() else MrtdIdCard()

        override fun newArray(size: Int) = arrayOfNulls<MrtdDocument>(size)
    }
}

class MrtdPassport : MrtdDocument()

class MrtdIdCard : MrtdDocument()
