// Stand-in for the referrer config and its flow wrapper under their shrunk names: flows of
// kotlinx-coroutines.
package v2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Holds the flow the referrer is read from. */
class ReferrerConfig(val flow: Flow<*>)

/** Emits what flow emits; index names the wrapper's use, 0 for the referrer fetch. */
class DelegatingFlow(val flow: Flow<*>, val index: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect { collector.emit(it) }
    }
}
