package app.update

import c5.MessageFactory
import c5.UpdateMessage
import c5.UpdateService
import app.storage.KeyValueStore

/**
 * Runs the in-app update check through the store's update service. options are those of the
 * flow this manager starts; onResult takes the result map of a check with id 2.
 */
class UpdateManager(
    val service: UpdateService,
    val store: KeyValueStore,
    val options: MessageFactory,
    val onResult: (MutableMap<String, Any>) -> Unit
) {
    val result = HashMap<String, Any>()
    var finished = false

    /** Asks the service for the current update info and runs the check of this id on it. */
    fun check(id: Int) {
        service.requestInfo(UpdateCheckAction(this, id))
    }

    /** Completes a downloaded update. */
    fun reset() {
        service.completeUpdate()
    }

    fun handle(info: UpdateMessage, options: MessageFactory) {
        service.startUpdateFlow(info, options)
    }
}
