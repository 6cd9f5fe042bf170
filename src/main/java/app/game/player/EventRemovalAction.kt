package app.game.player

import com.ixritec.common.network.models.games.GameEventDto

class EventRemovalAction(
    private val fragment: GameBasePlayerFragment,
    private val dto: GameEventDto,
) : () -> Unit {

    override operator fun invoke() {
        // Index is taken before removal. If dto is absent it is -1, so the check below passes and
        // events[-1] throws.
        val currentIndex = fragment.events.indexOf(dto)
        fragment.events.remove(dto)

        // The next event has moved into the removed event's slot
        if (currentIndex < fragment.events.size)
            fragment.eventHandler?.invoke(fragment.events[currentIndex])
        else {
            // Past the last event the handler is dropped, so no further events are dispatched.
            fragment.eventHandler = null
            if (dto.type == GameEventDto.Type.MISSION_FINISHED) {
                // Two back steps leave the screen entirely when the finished mission was the last
                // event.
                fragment.backAction()
                fragment.backAction()
            }
        }
    }
}
