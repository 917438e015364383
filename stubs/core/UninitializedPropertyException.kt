// Stand-in for the runtime's unset-property error: the stdlib's own.
package core

typealias UninitializedPropertyException = UninitializedPropertyAccessException
