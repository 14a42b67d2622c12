// Stand-in for Compose's modifiers and alignments (a UI toolkit, not rebuilt here): inert values.
package h0

interface m
class e_2

object j_2 {
    val i: m = object : m {}
}

object b_2 {
    val m = e_2()
    val r = Any()
    val t = Any()
}

object n_2 {
    fun c(composer: U.o_2, modifier: h0.m): h0.m = modifier
}
