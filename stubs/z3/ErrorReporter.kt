// Stand-in for the analytics SDK's crash shield (an outside SDK, not served here): an object that
// once threw is marked as crashing.
package z3

import java.util.Collections
import java.util.WeakHashMap

object ErrorReporter {
    private val crashing = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    fun isCrashing(owner: Any): Boolean = crashing.contains(owner)

    fun handle(e: Throwable, owner: Any) {
        crashing.add(owner)
    }
}
