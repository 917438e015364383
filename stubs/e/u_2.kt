// Stands in for a plug-in value that e.s_2 wraps.
package e

class u_2

class s_2(@JvmField val a: u_2)
