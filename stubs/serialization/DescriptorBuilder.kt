// Stands in for kotlinx-serialization's descriptor builder, whose constructor and element list are internal to it.
package serialization

class DescriptorBuilder(val serialName: String) {
    @JvmField var annotations: List<Annotation> = emptyList()
    @JvmField val elementNames: MutableList<String> = ArrayList()
}
