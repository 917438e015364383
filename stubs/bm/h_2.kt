// Stands in for kotlinx-serialization's internal descriptor class: built through the library's buildSerialDescriptor.
package bm

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class h_2(serialName: String, kind: SerialKind, elementsCount: Int, typeParameters: List<SerialDescriptor>, values: a_2) :
    SerialDescriptor by buildSerialDescriptor(serialName, kind, *typeParameters.toTypedArray(), builder = {
        annotations = values.b
    }) {
    @JvmField val k_3 = typeParameters.toTypedArray()
}
