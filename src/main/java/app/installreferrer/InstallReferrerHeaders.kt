package app.installreferrer

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.RemoteException
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.first
import okhttp3.Headers
import F2.InstallReferrerSource
import I4.Vector
import b1.SensorReading
import b3.SdkContext
import b3.SdkSettings
import v2.DelegatingFlow
import v2.ReferrerConfig
import y.Physics
import z.Force
import z.SpringForce
import z.ValueProvider
import z3.ErrorReporter
import Z2.ReferrerClient

/**
 * headers holds a different object for each constructor, and every method casts it back to the
 * type its own constructor stored. Calling a method on an instance built by another constructor
 * throws ClassCastException.
 */
class InstallReferrerHeaders : InstallReferrerSource, ValueProvider {
    val headers: Any

    constructor(config: ReferrerConfig) {
        this.headers = config
    }

    constructor(kind: Int) {
        this.headers = when (kind) {
            // Only kind 4 makes the flat name/value list that the header methods cast to. Any
            // other kind makes a map.
            4 -> ArrayList<String>(20)
            else -> ConcurrentHashMap<Any, Any>(16)
        }
    }

    constructor(reading: SensorReading) {
        val friction = Physics.friction
        val vector = Vector(0)
        vector.x = friction
        val density = reading.density()
        vector.y = density * 386.0878f * 160.0f * 0.84f
        this.headers = vector
    }

    constructor(client: ReferrerClient, settings: SdkSettings) {
        this.headers = client
    }

    constructor(resources: Resources, theme: Resources.Theme, array: TypedArray) {
        this.headers = array
    }

    constructor(value: Float) {
        this.headers = SpringForce(value, 0.01f)
    }

    /**
     * Add a header with the specified name and value. Does validation on the header name.
     *
     * @param name  the name of the header
     * @param value the value of the header
     */
    public fun addValidHeader(name: String, value: String) {
        if (name.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        for (i in 0 until name.length) {
            val c = name[i]
            // Only printable ASCII from '!' to '~' is accepted, so space, control characters and
            // non-ASCII are rejected. The value is not checked.
            if ('!' > c || c >= '\u007f') {
                val message = String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                throw IllegalArgumentException(message)
            }
        }
        addHeader(name, value)
    }

    /**
     * Remove all headers with the specified name.
     *
     * @param name the name of the header to remove
     */
    @Suppress("UNCHECKED_CAST")
    public fun removeAll(name: String) {
        val headers = this.headers as ArrayList<String>
        // Names sit at even indices, each followed by its value. The name match ignores case.
        var i = 0
        while (i < headers.size) {
            if (name.equals(headers[i], ignoreCase = true)) {
                headers.removeAt(i) // name
                headers.removeAt(i) // value
                // Stay on the same index, the next pair has shifted into it.
                i -= 2
            }
            i += 2
        }
    }

    /**
     * Add a header with the specified name and trimmed value, without any validation.
     *
     * @param name  the name of the header
     * @param value the value of the header
     */
    @Suppress("UNCHECKED_CAST")
    public fun addHeader(name: String, value: String) {
        val headers = this.headers as ArrayList<String>
        headers.add(name)
        // Only the value is trimmed; the name is stored as given.
        headers.add(value.trim())
    }

    /**
     * Returns the collected names and values as [Headers].
     */
    @Suppress("UNCHECKED_CAST")
    public fun toHeaders(): Headers = Headers.headersOf(*(headers as ArrayList<String>).toTypedArray())

    override suspend fun fetch(): Any? {
        val flow = (headers as ReferrerConfig).flow
        return DelegatingFlow(flow, 0).first()
    }

    /**
     * Stores the install referrer when it points to Facebook, marks the referrer as updated
     * and closes the client.
     */
    public fun onSetupFinished(responseCode: Int) {
        val client = headers as ReferrerClient
        if (!ErrorReporter.isCrashing(this)) {
            try {
                // Code 0 reads the referrer and code 2 only sets the updated flag. Any other code
                // stores nothing, but the client is still closed below.
                if (responseCode != 0) {
                    if (responseCode == 2) {
                        SdkContext.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit()
                            .putBoolean("is_referrer_updated", true).apply()
                    }
                } else {
                    val details = try {
                        client.getDetails()
                    } catch (e: RemoteException) {
                        // Returning here skips the updated flag, but the client is still closed.
                        client.endConnection()
                        return
                    }
                    val referrer: String? = details.installReferrer
                    // The substring match is case-sensitive, so "FB" alone does not count. A null
                    // or non-matching referrer is not stored, but the flag is still set.
                    if (referrer != null && (referrer.contains("fb") || referrer.contains("facebook"))) {
                        SdkContext.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit()
                            .putString("install_referrer", referrer).apply()
                    }
                    SdkContext.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit()
                        .putBoolean("is_referrer_updated", true).apply()
                }
                try {
                    client.endConnection()
                    return
                } catch (e: Exception) {
                    // Failing to close the connection is ignored.
                }
            } catch (e: Throwable) {
                // On this path the connection is not closed.
                ErrorReporter.handle(e, this)
                return
            }
        }
    }

    override fun get(index: Int): Force {
        return headers as SpringForce
    }

    companion object {
        /**
         * Returns the dimension at [index] in pixels, or null when the attribute is not set.
         */
        @JvmStatic
        fun dimensionOrNull(owner: InstallReferrerHeaders, array: TypedArray, index: Int): Int? {
            val size = array.getDimensionPixelSize(index, -1)
            // -1 is the "not set" default, so an explicit size of -1 also returns null.
            if (size != -1) {
                return size
            }
            return null
        }
    }
}
