package scheduler

import telemetry.session.GhostVersionRetriever

/** The app's scheduler as the Koin graph binds it; nothing calls a member of it. */
interface Scheduler

class SchedulerImpl(private val ghostVersionRetriever: GhostVersionRetriever) : Scheduler
