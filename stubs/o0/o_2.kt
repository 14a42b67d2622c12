// Stand-in for Compose's colours (a UI toolkit, not rebuilt here): b is an ARGB colour.
package o0

object o_2 {
    val b: Long = 0xFF000000
}
