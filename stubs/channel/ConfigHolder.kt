// Stands in for the plug-in channel's holder of the values a caller sent.
package channel

class ConfigHolder(@JvmField val values: Map<String, Any?>)
