// Stand-in for Amplify Android's Hub (com.amplifyframework:core): events published on a channel reach every
// subscriber of that channel.
package com.amplifyframework.hub

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

enum class HubChannel { AUTH }

class HubEvent(val name: String)

class HubCategory {
    private val events = MutableSharedFlow<Pair<HubChannel, HubEvent>>(extraBufferCapacity = 64)

    fun publish(channel: HubChannel, event: HubEvent) {
        events.tryEmit(channel to event)
    }

    fun subscribe(channel: HubChannel): Flow<HubEvent> = events.filter { it.first == channel }.map { it.second }
}
