// Stand-in for the app store's install-referrer service (a store service, not rebuilt here): it
// answers with the referrer it was given until its connection ends.
package Z2

import android.os.RemoteException

open class ReferrerClient(private val referrer: String?) {
    var connected = true
        private set

    /** The install details; a service whose connection ended throws RemoteException. */
    open fun getDetails(): ReferrerDetails {
        if (!connected) throw RemoteException("install referrer service disconnected")
        return ReferrerDetails(referrer)
    }

    fun endConnection() {
        connected = false
    }
}

class ReferrerDetails(val installReferrer: String?)
