/*
 * Tests UpdateManager.check against the fake store service from c5. Each test builds managers over
 * one SharedPreferences file and has the service report a chosen install status and availability
 * status. It then calls check with an id and reads back three things: the update flows and
 * completions the service recorded, the manager's finished flag, or the maps collected in results.
 */
package app

import android.content.Context
import app.storage.KeyValueStore
import app.update.UpdateManager
import c5.MessageFactory
import c5.UpdateMessage
import c5.UpdateService
import e3.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    /**
     * Every manager in a test shares this file, so a STORED_DATE written in one step is read by
     * each manager built after it.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("update", Context.MODE_PRIVATE)
    private val results = ArrayList<Map<String, Any>>()

    /**
     * In the c5 stub, installStatus 11 means downloaded, status 2 available and status 3 in
     * progress, and the reported version is always 42; each callback map is copied before it is
     * kept.
     */
    private fun manager(level: Int, installStatus: Int, status: Int) = UpdateManager(
        UpdateService(UpdateMessage(installStatus, status, 42)),
        KeyValueStore(prefs),
        MessageFactory.forType(level).build()
    ) { results.add(HashMap(it)) }

    @Test
    fun id0CompletesDownloadedOrStartsImmediateFlow() {
        val downloaded = manager(0, 11, 3).apply { check(0) }
        assertEquals(1, downloaded.service.updatesCompleted)
        assertTrue(downloaded.service.flowsStarted.isEmpty())
        val inProgress = manager(1, 0, 3).apply { check(0) }
        assertEquals(1, inProgress.service.flowsStarted.single().second.level)
        // This case differs from the first only in its options level, yet nothing is completed or
        // started.
        val other = manager(2, 11, 3).apply { check(0) }
        assertEquals(0, other.service.updatesCompleted)
        assertTrue(other.service.flowsStarted.isEmpty())
    }

    @Test
    fun id1StartsFlowWithoutStoredDateOrWhenItIsToday() {
        val noDate = manager(0, 0, 2).apply { check(1) }
        assertSame(noDate.options, noDate.service.flowsStarted.single().second)
        prefs.edit().putString("STORED_DATE", DateUtils.getToday()).commit()
        assertEquals(1, manager(0, 0, 2).apply { check(1) }.service.flowsStarted.size)
        // A stored date that is not today stops the flow from starting.
        prefs.edit().putString("STORED_DATE", "2000-01-01").commit()
        assertTrue(manager(0, 0, 2).apply { check(1) }.service.flowsStarted.isEmpty())
    }

    @Test
    fun id2ReportsAvailability() {
        manager(0, 0, 2).check(2)
        manager(0, 0, 1).check(2)
        assertEquals(listOf(mapOf("isUpdateAvailable" to true, "latestVersion" to 42), mapOf("isUpdateAvailable" to false)), results)
    }

    @Test
    fun otherIdFinishesThenStartsFlow() {
        val available = manager(0, 0, 2).apply { check(5) }
        assertTrue(available.finished)
        assertEquals(1, available.service.flowsStarted.size)
        val none = manager(0, 0, 3).apply { check(5) }
        assertEquals(false, none.finished)
        assertTrue(none.service.flowsStarted.isEmpty())
    }
}
