// Stand-in for the referrer source interface under its shrunk name.
package F2

import u2.Completion

interface InstallReferrerSource {
    /** The referrer, or COROUTINE_SUSPENDED while completion waits for it. */
    fun fetch(completion: Completion): Any?
}
