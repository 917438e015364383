// Test stand-in for the window extensions library, which no package serves.
package androidx.window.extensions

interface WindowExtensions

object WindowExtensionsProvider {
    @JvmStatic fun getWindowExtensions(): WindowExtensions = TODO()
}
