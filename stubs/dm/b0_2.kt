// Stands in for kotlinx-serialization's serializer of an object, as far as callers read it: its annotations.
package dm

class b0_2(@JvmField val c: List<Annotation>)
