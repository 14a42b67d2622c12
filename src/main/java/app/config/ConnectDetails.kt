package app.config

import kotlinx.serialization.Serializable

/**
 * No field of the connect details is read, so unknown keys under data are ignored.
 */
@Serializable
class ConnectDetails {
    companion object
}
