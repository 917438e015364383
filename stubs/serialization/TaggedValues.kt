// Stands in for a serialization value made from an array of values and a tag.
package serialization

class TaggedValues(@JvmField val values: Array<Any?>, @JvmField val tag: Int)
