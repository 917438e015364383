// Stands in for kotlinx-serialization's descriptor builder, whose constructor and element list are internal to it.
package bm

class a_2(val serialName: String) {
    @JvmField var b: List<Annotation> = emptyList()
    @JvmField val c: MutableList<String> = ArrayList()
}
