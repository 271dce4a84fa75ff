/*
 * Fills a Koin module with the app's shared bindings. Most are singletons. CMNetThread and Logger
 * are factories, and the two view models are created through Koin's viewModel scope. Dependencies
 * are resolved with get() when an instance is first requested, so a definition can refer to one
 * declared later in the block. Types not declared here, such as Settings and TaskQueue, must come
 * from the other modules started alongside this one.
 */
package app.koin

import alarms.AlarmsRepository
import alarms.EventSinkImpl
import co.touchlab.kermit.Logger
import co.touchlab.kermit.StaticConfig
import co.touchlab.kermit.platformLogWriter
import com.russhwolf.settings.Settings
import app.freemium.AppSettings
import app.freemium.Clock
import app.freemium.DataReceptionManager
import app.freemium.FreemiumLimitsRepository
import app.freemium.FreemiumLimitsRepositoryImpl
import app.freemium.LapTimeWindow
import app.freemium.LapTimeWindowSource
import app.freemium.LapUsageSettings
import app.freemium.LicenseSource
import app.freemium.LicenseTextProvider
import app.freemium.NetworkStatus
import app.freemium.SystemTimeSource
import app.freemium.TaskQueue
import app.model.UserRepository
import app.netthread.CMNetThread
import app.receiver.ExternalDataReceiver
import app.reception.DataReceptionManagerImpl
import app.reception.NetworkStatusProvider
import app.sns.SnsConfigurationProvider
import app.support.TimestampProvider
import kinesis.KinesisConfigurationProvider
import net.quavotia.UtcIso8601TimeStampProvider
import app.viewmodel.FreemiumViewModel
import configuration.InstructionSetSelector
import configuration.Network
import network.NetworkImpl
import configuration.Parser
import network.ParserImpl
import app.storage.OnboardingStorage
import auth.UserRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import app.packet.F1TrackNameProvider
import app.packet.TrackNameProvider
import scheduler.Scheduler
import scheduler.SchedulerImpl
import telemetry.session.GameSessionStatistics
import telemetry.session.GhostVersionRetriever
import telemetry.session.SessionTracker
import app.session.GameSessionProvider
import app.gameselection.GameSelectionViewModel
import org.koin.core.module.dsl.viewModel
import storage.StorageImpl
import web.BackendSettings
import web.TTEmail
import web.ProfileStore
import web.TTWebHost
import web.TTWebUrls
import web.TTEmailImpl
import web.TTWebUrlsImpl

/**
 * As a (Module) -> Unit, the object can be passed directly as a module declaration lambda.
 */
internal object AppModuleDefinitions : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Binds the shared Clock.System instance itself rather than creating a new object.
        module.single<kotlinx.datetime.Clock> { kotlinx.datetime.Clock.System }
        module.single<OnboardingStorage> {
            OnboardingStorage(get<Settings>())
        }
        // The two get() calls take their types from UserRepositoryImpl's constructor parameters.
        module.single<UserRepository> { UserRepositoryImpl(get(), get()) }
        module.single<Clock> { SystemTimeSource() }
        module.single<TTEmail> {
            TTEmailImpl(get<UserRepository>(), get<ProfileStore>())
        }
        module.single<GameSessionProvider> { StorageImpl() }
        module.single<Network> { NetworkImpl() }
        // InstructionSetSelector is declared below, which works because definitions are resolved
        // only when Parser is first requested.
        module.single<Parser> { ParserImpl(get<Network>(), get<InstructionSetSelector>()) }
        module.single<InstructionSetSelector> { InstructionSetSelector() }
        module.viewModel { GameSelectionViewModel(get<GameSessionProvider>(), get<AppSettings>(), get<GameSessionStatistics>()) }
        module.single<TrackNameProvider> { F1TrackNameProvider() }
        module.single<GameSessionStatistics> {
            SessionTracker(
                get<Clock>(),
                get<AppSettings>(),
                get<AlarmsRepository>(),
            )
        }
        module.single<UtcIso8601TimeStampProvider> { TimestampProvider() }
        // Without an explicit type argument, this single is bound only under its concrete class
        // KinesisConfigurationProvider.
        module.single { KinesisConfigurationProvider(get()) }
        module.single { SnsConfigurationProvider(get()) }
        module.single { AppInfo(androidContext()) }
        // As a factory, each resolution builds a new CMNetThread, with all eleven arguments
        // inferred from its constructor.
        module.factory { CMNetThread(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // The lambda calls get each time it runs, so every invocation yields a fresh CMNetThread
        // from the factory above.
        module.single { ExternalDataReceiver { get<CMNetThread>() } }
        module.single<DataReceptionManager> { DataReceptionManagerImpl(get(), get(), get()) }
        module.single<NetworkStatus> { NetworkStatusProvider(androidContext()) }
        module.single<AppSettings> {
            LapUsageSettings(get<Settings>())
        }
        module.single<AlarmsRepository> {
            EventSinkImpl(
                get<Clock>(),
                get<AppSettings>(),
            )
        }
        // The literal arguments are passed to LapTimeWindow exactly as written, with no conversion
        // here.
        module.single<LapTimeWindowSource> {
            LapTimeWindow(
                get<Clock>(),
                get<TaskQueue>(),
                5000,
                0,
                true,
            )
        }
        module.single<TTWebUrls> {
            TTWebUrlsImpl(get<TTWebHost>())
        }
        // TTWebHost and ProfileStore both resolve to the one BackendSettings singleton, so they
        // share its instance and its Settings-backed state.
        module.single<TTWebHost> { get<BackendSettings>() }
        module.single<ProfileStore> { get<BackendSettings>() }
        module.single { BackendSettings(get<Settings>()) }
        module.single<GhostVersionRetriever> { GhostVersionRetriever(get()) }
        module.single<LicenseSource> { LicenseTextProvider() }
        module.single<Scheduler> {
            SchedulerImpl(get<GhostVersionRetriever>())
        }
        module.single<FreemiumLimitsRepository> {
            FreemiumLimitsRepositoryImpl(
                get<AppSettings>(),
                get<ProfileStore>(),
            )
        }
        module.viewModel { FreemiumViewModel(get<FreemiumLimitsRepository>()) }
        // Built once each time invoke runs, and shared by every Logger resolution from this
        // module, with the base tag "PitWall".
        val logger = Logger(
            StaticConfig(logWriterList = listOf(platformLogWriter())),
            "PitWall"
        )
        // An optional tag parameter yields a tagged copy of the shared logger.
        module.factory<Logger> { params -> val tag = params.getOrNull<String>()
            // For example, a parameter holding "Sync" gives a logger tagged "Sync", while no
            // parameter returns the shared logger unchanged.
            if (tag != null) logger.withTag(tag)
            else logger
        }
    }
}
