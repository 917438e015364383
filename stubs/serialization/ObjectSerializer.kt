// Stands in for kotlinx-serialization's serializer of an object, as far as callers read it: its annotations.
package serialization

class ObjectSerializer(@JvmField val annotations: List<Annotation>)
