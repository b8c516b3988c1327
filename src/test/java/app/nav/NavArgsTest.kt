/*
 * Checks that NavArgs.bundleOf puts each pair's value under its key, for an int and a string
 * alike, and that args.NavArgs.toBundle does the same for a single pair.
 */
package app.nav

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavArgsTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun eachPairIsPutUnderItsKey() {
        val bundle = NavArgs.bundleOf(arrayOf("type" to 4, "name" to "x"))
        assertEquals(4, bundle.getInt("type"))
        assertEquals("x", bundle.getString("name"))
        assertEquals(8, args.NavArgs.toBundle("type" to 8).getInt("type"))
    }
}
