/*
 * Checks recent calls in Recents: adding, paging in pages of 100, ranking by number, the 30-day
 * list, and deleting one event and then all. Writes reach the backend asynchronously. Reads that
 * depend on them therefore go through eventually, with a read and a condition to wait for.
 */
package com.melrizo.recents

import android.app.Application
import com.melrizo.Backend
import com.melrizo.contacts.NumberUtils
import com.melrizo.core.general_utils.TimeFormat
import com.melrizo.eventually
import com.melrizo.recents.module_interface.Recents
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentsTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun callsArePagedCountedAndDeletedOneThenAll() = runBlocking {
        val session = backend.signIn("447700900123")
        val numberUtils = NumberUtils(RuntimeEnvironment.getApplication(), null, backend.core, session)
        val recents = Recents(session.authRetrofit!!, numberUtils)
        // Every call is dated one minute in the past.
        val at = TimeFormat.currentTime - 60
        // 101 calls: one more than a page. The mobile number is spelled two ways.
        repeat(101) { i ->
            val number = listOf("02079460018", "+447700900456", "07700 900456")[i % 3]
            // Each call lasts 65 seconds and has a unique id from r0 to r100. The numbers cycle
            // through three spellings.
            recents.calls.addRecentCall("r$i", number, "wifi", 65, "7", "mobile", at, 1)
        }

        // Waits until a lastKey on the first page shows that a second page exists.
        val first = eventually({ recents.calls.getRecentCallsPageAfter(null)!! }) { it.lastKey != null }
        assertEquals(100, first.userEvents.size)
        val second = recents.calls.getRecentCallsPageAfter(first.lastKey)!!
        // The second page holds the one remaining call and has no further key.
        assertNull(second.lastKey)
        // No call appears on both pages.
        assertEquals(101, (first.userEvents + second.userEvents).map { it.details.recentId }.toSet().size)
        val call = second.userEvents.single().details
        // 65 seconds renders as "1min 5sec".
        assertEquals("1min 5sec", call.humanDuration())
        // The stored time converts back to the time given when the call was added.
        assertEquals(at, TimeFormat.wrongToRightFormat(call.timeInRidiculousBadAndWrongFormat))
        assertEquals(0, recents.mats.getRecentMatsPageAfter(null)!!.userEvents.size)

        // Loads the calls behind the flows read below.
        assertTrue(recents.calls.refreshSuspend())
        // The two mobile spellings count as one number, which ranks ahead of the landline. Indices
        // 1 and 2 of each cycle of three give 67 calls, against 34. Each entry is formatted before
        // comparing, since either spelling may be returned.
        assertEquals(listOf("+447700900456", "+442079460018"),
            recents.calls.phoneNumbersSortedByCallFrequency.first().map { numberUtils.numberToInternationFormat(it) })
        assertEquals(101, recents.calls.last30DaysRecentCalls.first().size)

        // Passing a storedAt deletes only that event; calling with no argument deletes everything.
        recents.calls.deleteOneOrAll(second.userEvents.single().storedAt)
        eventually({ recents.calls.getRecentCallsPageAfter(null)!! }) { it.lastKey == null && it.userEvents.size == 100 }
        recents.calls.deleteOneOrAll()
        // Waits for firstPageRecentCalls to emit an empty page after the full delete.
        eventually({ recents.calls.firstPageRecentCalls.first() }) { it.userEvents.isEmpty() }
        assertEquals(0, recents.calls.getRecentCallsPageAfter(null)!!.userEvents.size)
    }
}
