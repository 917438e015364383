// Stands in for a plug-in value that PluginValueWrapper wraps.
package plugin

class PluginValue

class PluginValueWrapper(@JvmField val value: PluginValue)
