/*
 * Checks InstallReferrerHeaders through several of its constructors under Robolectric. The checks
 * cover header validation and case-insensitive removal, the referrer that onSetupFinished stores
 * in shared preferences, the first value of a flow, and spring, fling and dimension values. Each
 * referrer case clears the preferences first, so it sees only what that one setup wrote.
 */
package app

import android.content.Context
import android.os.RemoteException
import android.view.ViewConfiguration
import app.installreferrer.InstallReferrerHeaders
import b1.SensorReading
import b3.SdkSettings
import I4.Vector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import v2.ReferrerConfig
import z.SpringForce
import Z2.ReferrerClient
import Z2.ReferrerDetails

@RunWith(RobolectricTestRunner::class)
class InstallReferrerHeadersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)

    /**
     * Returns the IllegalArgumentException message that addValidHeader throws for this name, or
     * null when the name is accepted.
     */
    private fun rejects(name: String): String? =
        try { InstallReferrerHeaders(4).addValidHeader(name, "v"); null } catch (e: IllegalArgumentException) { e.message }

    @Test
    fun headerListValidatesTrimsRemovesAndLists() {
        assertEquals("name is empty", rejects(""))
        assertEquals("Unexpected char 0x20 at 1 in header name: a b", rejects("a b"))
        assertEquals("Unexpected char 0x7f at 0 in header name: \u007f", rejects("\u007f"))
        val headers = InstallReferrerHeaders(4)
        headers.addValidHeader("Accept", " \u0001 ")
        // addHeader trims only the value, so the name " Id " keeps its spaces while "  1  "
        // becomes "1". headers is a flat list of each name followed by its value.
        headers.addHeader(" Id ", "  1  ")
        assertEquals(listOf("Accept", "\u0001", " Id ", "1"), headers.headers)
        headers.removeAll("Accept")
        headers.removeAll(" Id ")
        headers.addHeader("X-One", "1")
        headers.addHeader("x-one", "2")
        headers.addHeader("Host", "h")
        headers.addHeader("X-ONE", "3")
        // removeAll matches names ignoring case, so all three X-One spellings go, while Host and
        // Agent stay in insertion order.
        headers.removeAll("X-One")
        headers.addHeader("Agent", "a")
        assertEquals(listOf("Host" to "h", "Agent" to "a"), headers.toHeaders().toList())
    }

    private fun referrerStored(code: Int, referrer: String?): ReferrerClient {
        prefs.edit().clear().commit()
        val client = ReferrerClient(referrer)
        InstallReferrerHeaders(client, SdkSettings()).onSetupFinished(code)
        return client
    }

    @Test
    fun installReferrerStoredOnlyForFacebook() {
        // With code 0 these referrers are stored as given and the updated flag is set. connected
        // is false, which shows the client is closed after setup.
        for (referrer in listOf("utm_source=fb", "facebook")) {
            assertFalse(referrerStored(0, referrer).connected)
            assertEquals(referrer, prefs.getString("install_referrer", null))
            assertTrue(prefs.getBoolean("is_referrer_updated", false))
        }
        // Uppercase "FB" and a null referrer are not stored, so the match is case-sensitive. Code
        // 2 stores no referrer either, yet all three cases still set the updated flag.
        for ((code, referrer) in listOf(0 to "FB", 0 to null, 2 to "fb")) {
            assertFalse(referrerStored(code, referrer).connected)
            assertNull(prefs.getString("install_referrer", null))
            assertTrue(prefs.getBoolean("is_referrer_updated", false))
        }
        // Code 1 leaves the preferences empty, without even the updated flag.
        assertFalse(referrerStored(1, "fb").connected)
        assertTrue(prefs.all.isEmpty())

        // getDetails throws RemoteException: nothing is stored, and the client is still closed.
        prefs.edit().clear().commit()
        val failing = object : ReferrerClient("fb") {
            override fun getDetails(): ReferrerDetails = throw RemoteException("service died")
        }
        InstallReferrerHeaders(failing, SdkSettings()).onSetupFinished(0)
        assertTrue(prefs.all.isEmpty())
        assertFalse(failing.connected)
    }

    @Test
    fun fetchGivesFirstValueOfFlow() {
        val headers = InstallReferrerHeaders(ReferrerConfig(flowOf("utm_source=fb", "later")))
        assertEquals("utm_source=fb", runBlocking { headers.fetch() })
    }

    @Test
    fun motionValues() {
        val spring = InstallReferrerHeaders(3f).get(0) as SpringForce
        assertEquals(3f, spring.value)
        assertEquals(0.01f, spring.threshold)
        val vector = InstallReferrerHeaders(SensorReading(2f)).headers as Vector
        assertEquals(ViewConfiguration.getScrollFriction(), vector.x)
        // The reading is scaled by fixed factors: 2 × 386.0878 × 160 × 0.84 ≈ 103780.4.
        assertEquals(2f * 386.0878f * 160f * 0.84f, vector.y)

        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.layout_width, "12px").build()
        val array = app.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_width, android.R.attr.layout_height))
        // Index 0 resolves to 12 pixels, while the unset index 1 gives null instead of a default.
        assertEquals(12, InstallReferrerHeaders.dimensionOrNull(InstallReferrerHeaders(4), array, 0))
        assertNull(InstallReferrerHeaders.dimensionOrNull(InstallReferrerHeaders(4), array, 1))
    }
}
