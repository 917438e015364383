// Stands in for the store client's install error, carrying its error code.
package appupdate

class InstallException(val errorCode: Int) : Exception("Install Error($errorCode)")
