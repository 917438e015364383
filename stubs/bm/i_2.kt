// Stands in for a serialization value made from an array of values and a tag.
package bm

class i_2(@JvmField val a: Array<Any?>, @JvmField val b: Int)
