/*
 * Checks DataKeeper, which runs a fetch function on the previous value, keeps the result in its
 * state and reuses it unless asked to refresh. Concurrent refreshes share a single fetch. A failed
 * fetch yields a Failure that still holds the last good value, while getOrThrow rethrows the
 * error; update and clear set the state directly.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class DataKeeperTest {
    @Test
    fun keepsAndRefreshesData() = runBlocking {
        val previous = mutableListOf<Int?>()
        var gate = CompletableDeferred(Unit)
        var failing = false
        val keeper = DataKeeper<Int, Unit>(this, Dispatchers.Default, { _, old ->
            previous += old
            gate.await()
            if (failing) throw IOException("down")
            (old ?: 0) + 1
        }, "test")
        // The first call fetches from null to 1, the second reuses the cached 1, and the forced
        // call fetches again, from 1 to 2.
        assertEquals(DataResult.Success(1), keeper.getAsResult(false))
        assertEquals(DataResult.Success(1), keeper.getAsResult(false))
        assertEquals(DataResult.Success(2), keeper.getAsResult(true))

        gate = CompletableDeferred()
        // yield lets both refreshes start and wait on the gate. previous then gains only one
        // entry, 2, so the two refreshes shared a single fetch that produced 3.
        val refreshes = List(2) { async { keeper.refresh() } }
        yield()
        gate.complete(Unit)
        refreshes.awaitAll()
        assertEquals(listOf(null, 1, 2), previous)

        failing = true
        val failure = keeper.getAsResult(true) as DataResult.Failure
        assertEquals(3, failure.data)
        assertTrue(runCatching { keeper.getOrThrow(true) }.exceptionOrNull() is IOException)

        keeper.update(7)
        assertEquals(DataResult.Success(7), keeper.state.value)
        keeper.clear()
        assertTrue(keeper.state.value is DataResult.Loading)
    }
}
