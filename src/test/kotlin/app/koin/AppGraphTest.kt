package app.koin

import app.netthread.CMNetThread
import co.touchlab.kermit.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    // The graph is the one the app's Application started (startAppKoin with the app and platform modules).
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyBindingResolvesAndTheLoggerTakesAnOptionalTag() {
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // The receiver thread binds the UDP port when made: closed again, it leaves the port to later tests.
        definitions.forEach { (koin.get<Any>(it.primaryType, it.qualifier) as? CMNetThread)?.close() }
        assertEquals("PitWall", koin.get<Logger>().tag)
        assertEquals("MainScreenLogger", koin.get<Logger> { parametersOf("MainScreenLogger") }.tag)
    }
}
