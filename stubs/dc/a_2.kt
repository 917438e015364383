// Stands in for the store client's install error, carrying its error code.
package dc

class a_2(val errorCode: Int) : Exception("Install Error($errorCode)")
