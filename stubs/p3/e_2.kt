// Stand-in for Compose's text units (a UI toolkit, not rebuilt here): B gives a size in sp.
package p3

object e_2 {
    fun B(sp: Int): Long = sp.toLong()
}
