// Stand-in for the caller's continuation type under its shrunk name: Kotlin's Continuation.
package u2

typealias Completion = kotlin.coroutines.Continuation<Any?>
