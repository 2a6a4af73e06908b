/*
 * Robolectric tests of PluginHandler's location callbacks and of the per-thread and shared
 * holders. complete collects provider-check replies, and reply nests two handlers around a
 * HandledCallback to collect the handled flags.
 */
package unnamed

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    private fun complete(task: AsyncTaskResult): List<Any?> {
        val replies = Replies()
        PluginHandler(0, OneKeyLoginCallback(replies)).onComplete(task)
        return replies.all
    }

    /**
     * A successful task whose result is a SettingsResponse holding the given states, which may be
     * null.
     */
    private fun states(states: ProviderStates?) = AsyncTaskResult(true, SettingsResponse(SettingsResponse.Settings(states)))

    private fun reply(reply: Any?): List<Boolean> {
        val handled = mutableListOf<Boolean>()
        PluginHandler(0, PluginHandler(0, HandledCallback { handled.add(it) })).onReply(reply)
        return handled
    }

    @Test
    fun lastLocationFailureReportsErrorTwo() {
        val codes = mutableListOf<Int>()
        // Any failure is reported as number 2, the position-acquiring entry of ErrorCodes.
        PluginHandler(0, LocationErrorCallback { codes.add(it) }).onFailure(IllegalStateException("no fix"))
        assertEquals(listOf(2), codes)
    }

    @Test
    fun providerCheckRepliesWhetherAnyProviderIsEnabled() {
        // True if either provider is on; false if both are off or the states are null.
        assertEquals(listOf(true), complete(states(ProviderStates(false, true))))
        assertEquals(listOf(true), complete(states(ProviderStates(true, false))))
        assertEquals(listOf(false), complete(states(ProviderStates(false, false))))
        assertEquals(listOf(false), complete(states(null)))
    }

    @Test
    fun providerCheckFailsOnceWithServicesDisabled() {
        val disabled = "error LOCATION_SERVICES_DISABLED: Location services are disabled."
        // A failed task and a successful one with no result both give one services-disabled error.
        assertEquals(listOf(disabled), complete(AsyncTaskResult(false, null)))
        assertEquals(listOf(disabled), complete(AsyncTaskResult(true, null)))
    }

    @Test
    fun keyEventReplyReportsHandledOnce() {
        // Only handled true reports true; a null reply or a missing key reports false, once each.
        assertEquals(listOf(true), reply(JSONObject("{\"handled\":true}")))
        assertEquals(listOf(false), reply(null))
        assertEquals(listOf(false), reply(JSONObject("{\"other\":1}")))
    }

    @Test
    fun threadScopeGivesOneContextPerThread() {
        // Repeated calls on one thread give the same context, bound to that thread; another thread
        // gets its own.
        val here = ThreadScope.current()
        assertSame(here, ThreadScope.current())
        assertSame(Thread.currentThread(), (here as ThreadBoundContext).thread)
        var there: ThreadContext? = null
        val thread = Thread { there = ThreadScope.current() }
        thread.start()
        thread.join()
        assertNotSame(here, there)
        assertSame(thread, (there as ThreadBoundContext).thread)
    }

    @Test
    fun sharedInstanceIsTheSameForEveryCaller() {
        var there: SharedInstance? = null
        val thread = Thread { there = InstanceHolder.shared }
        thread.start()
        thread.join()
        assertSame(InstanceHolder.shared, there)
    }
}
