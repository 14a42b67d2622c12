// Stand-in for kotlinx-coroutines' flow calls under their shrunk names: hands on to
// kotlinx-coroutines.
package k8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A state flow; h(null, value) sets the value, h(expect, value) only when it equals expect. */
class StateFlowRef<T>(initial: T) {
    val flow = MutableStateFlow(initial)

    fun h(expect: T?, update: T): Boolean {
        if (expect == null) {
            flow.value = update
            return true
        }
        return flow.compareAndSet(expect, update)
    }
}

object Flows {
    /** The first value of flow, or COROUTINE_SUSPENDED while completion waits for it. */
    fun await(flow: Flow<*>, completion: Continuation<Any?>): Any? =
        (suspend { flow.first() }).startCoroutineUninterceptedOrReturn(completion)
}
