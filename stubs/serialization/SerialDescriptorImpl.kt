// Stands in for kotlinx-serialization's internal descriptor class: built through the library's buildSerialDescriptor.
package serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Unlike the library's, it ignores elementsCount and builder element names.
 */
class SerialDescriptorImpl(serialName: String, kind: SerialKind, elementsCount: Int, typeParameters: List<SerialDescriptor>, descriptorBuilder: DescriptorBuilder) :
    SerialDescriptor by buildSerialDescriptor(serialName, kind, *typeParameters.toTypedArray(), builder = {
        annotations = descriptorBuilder.annotations
    }) {
    @JvmField val typeParametersDescriptors = typeParameters.toTypedArray()
}
