// Stand-in for Compose's node setters and factory (a UI toolkit, not rebuilt here): inert keys.
package G0

object i {
    val b = Any()
    val c = Any()
    val d = Any()
    val e = Any()
    val f = Any()
}
