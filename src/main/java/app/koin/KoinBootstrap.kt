/*
 * Starts the global Koin container with the app, platform and common modules, then runs an
 * optional startup hook registered as a () -> Unit.
 */
package app.koin

import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.error.KoinApplicationAlreadyStartedException
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Created once when the file is initialized and returned by every getCommonModule call.
 */
private val commonModule: Module = module(moduleDeclaration = AppModuleDefinitions)

fun getCommonModule(): Module = commonModule

@Throws(KoinApplicationAlreadyStartedException::class)
fun startAppKoin(appModule: Module): KoinApplication {
    // startKoin throws if a global Koin is already running, so this can succeed only once.
    val koinApplication = startKoin {
        modules(appModule, platformModule, getCommonModule())
    }
    // Runs the optional startup hook if one has been registered.
    koinApplication.koin.getOrNull<() -> Unit>()?.invoke()
    return koinApplication
}
