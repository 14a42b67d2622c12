// Stand-in for Compose's runtime (a UI toolkit and renderer, not rebuilt here): a composer that
// keeps remembered values in slots and records what is composed, texts and buttons with their
// click lambdas, so that a caller can find a button and click it. Nothing is laid out or drawn.
package U

/** A read-only state value. */
interface S0_2<T> {
    val value: T
}

/** A mutable state value. */
class X_2<T>(override var value: T) : S0_2<T>

/** The composition locals of a node. */
class i0_2

/** The empty marker that a slot holds before anything is remembered in it. */
object k_2 {
    val a = Any()
}

/** Applies a value to the current node: nodes are inert here. */
object b_2 {
    fun u(composer: o_2, key: Any, value: Any?) {}
}

class o_2 {
    private val slots = ArrayList<Any?>()
    private var slot = 0
    // The composed texts, in order, and each button's click lambda keyed by its content's text.
    val texts = ArrayList<String>()
    val buttons = LinkedHashMap<String, () -> Unit>()

    // True while the composition inserts new nodes; this composer composes once.
    val O: Boolean = true
    // The compound key of the current group.
    var P: Int = 0

    /** Whether the body must run: when its parameters changed, or when nodes are inserted. */
    fun K(parametersChanged: Int, changed: Boolean): Boolean = changed || O

    /** The next remembered value, or k_2.a when the slot is new. */
    fun H(): Any? {
        if (slot == slots.size) slots.add(k_2.a)
        return slots[slot++]
    }

    /** Remembers value in the slot that H() last read. */
    fun d0(value: Any?) {
        slots[slot - 1] = value
    }

    /** Compares value with its remembered one, remembering it when it differs. */
    fun g(value: Any?): Boolean {
        val changed = H() != value
        if (changed) d0(value)
        return changed
    }

    /** Like g, by identity. */
    fun i(value: Any?): Boolean {
        val changed = H() !== value
        if (changed) d0(value)
        return changed
    }

    fun m(): i0_2 = i0_2()

    fun S(key: Int) {
        P = 31 * P + key
    }

    // Start and end of a node (p(true)) or group (p(false)): nodes are inert here.
    fun W() {}

    fun p(node: Boolean) {}

    fun l(factory: Any) {}

    fun g0() {}

    fun N() {}
}
