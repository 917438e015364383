// Stand-in for the SDK's backend server: serves what a caller put into it and keeps what it was sent.
package backend

class Backend {
    val strings = mutableMapOf<String, String>()
    val config = mutableMapOf<String, Any>()
    var code: String? = null
    var codeRequests = 0
    val events = mutableListOf<String>()
}
