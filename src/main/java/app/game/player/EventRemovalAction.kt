package app.game.player

import com.ixritec.common.network.models.games.GameEventDto

class EventRemovalAction(
    private val fragment: GameBasePlayerFragment,
    private val dto: GameEventDto,
) : () -> Unit {

    override operator fun invoke() {
        // Index is taken before removal. If dto is absent it is -1 and nothing is done.
        val currentIndex = fragment.events.indexOf(dto)
        if (currentIndex < 0) return
        fragment.events.remove(dto)

        // The next event has moved into the removed event's slot
        if (currentIndex < fragment.events.size)
            fragment.eventHandler?.invoke(fragment.events[currentIndex])
        else {
            // Past the last event the handler is dropped, so no further events are dispatched.
            fragment.eventHandler = null
            if (dto.type == GameEventDto.Type.MISSION_FINISHED) {
                // The first back step leaves the player for the mission list; the player is then
                // detached, so the second one does nothing.
                fragment.backAction()
                fragment.backAction()
            }
        }
    }
}
