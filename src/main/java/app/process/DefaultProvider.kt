/*
 * Supplies the default value for parameter maps; every key gets null, whatever the tag.
 */
package app.process

/**
 * The default of a parameter map, selected by [tag]: every tag the parameter classes use gives no
 * default, so an absent key reads as null.
 */
class DefaultProvider(@JvmField val tag: Int) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? = null
}
