// Stand-in for Compose's composite-key hook (a UI toolkit, not rebuilt here): it sets the node's
// key, which is inert here.
package y

object a_2 {
    fun h(key: Int, composer: U.o_2, hash: Int, setter: Any) {}
}
