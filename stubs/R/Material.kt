// Stand-in for Compose's material widgets (a UI toolkit, not rebuilt here): Text records its text
// in the composer, a button records its click lambda under its content's text, and the sheet state
// moves between anchors without animating.
package R

import U.o_2

enum class I0 { Hidden, PartiallyExpanded, Expanded }

object M0_2 {
    fun b(
        text: String, modifier: h0.m, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: Any?, composer: o_2, changed: Int, changed1: Int, defaults: Int
    ) {
        composer.texts.add(text)
    }
}

object r0_2 {
    fun c(
        onClick: () -> Unit, modifier: h0.m, enabled: Boolean, shape: Any?, content: (o_2, Int) -> Unit,
        composer: o_2, changed: Int, defaults: Int
    ) {
        val first = composer.texts.size
        content(composer, 0)
        composer.buttons[composer.texts.subList(first, composer.texts.size).joinToString(" ")] = onClick
    }
}

/** The sheet's state: its current anchor, and the anchors it may take. */
class H0_2(skipPartiallyExpanded: Boolean) {
    var value: I0 = I0.Hidden
    val c = Draggable(
        if (skipPartiallyExpanded) listOf(I0.Hidden, I0.Expanded) else I0.values().toList()
    )

    class Draggable(anchors: List<I0>) {
        private val anchors = Anchors(anchors.withIndex().associate { it.value to it.index.toFloat() })
        fun d(): Anchors = anchors
    }

    class Anchors(val a: Map<I0, Float>)

    /** Hides the sheet. */
    fun b() {
        a(this, I0.Hidden)
    }

    companion object {
        /** Moves state to value. */
        fun a(state: H0_2, value: I0) {
            state.value = value
        }
    }
}
