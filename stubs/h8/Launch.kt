// Stand-in for kotlinx-coroutines' scope and launch under their shrunk names: hands on to
// kotlinx-coroutines.
package h8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias y_2 = CoroutineScope

object A_2 {
    /** Launches block in scope; a null context or start takes the default. */
    fun t(scope: y_2, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
