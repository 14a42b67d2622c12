// Stand-in for the app store's in-app update service (a store service, not rebuilt here): it
// reports the update info it holds and records each update flow started and each update completed.
package c5

/** What the store reports of an update: installStatus 11 is downloaded, status 2 available, 3 in progress. */
class UpdateMessage(val installStatus: Int, val status: Int, val version: Int)

/** The options of an update flow; level 0 is a flexible update, 1 an immediate one. */
class MessageFactory private constructor(val level: Int) {
    class Builder(private val level: Int) {
        fun build() = MessageFactory(level)
    }

    companion object {
        fun forType(level: Int) = Builder(level)
    }
}

class UpdateService(var info: UpdateMessage) {
    val flowsStarted = ArrayList<Pair<UpdateMessage, MessageFactory>>()
    var updatesCompleted = 0
        private set

    fun requestInfo(listener: (UpdateMessage) -> Any?) {
        listener.invoke(info)
    }

    fun startUpdateFlow(info: UpdateMessage, options: MessageFactory) {
        flowsStarted.add(info to options)
    }

    fun completeUpdate() {
        updatesCompleted++
    }
}
