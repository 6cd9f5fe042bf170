/*
 * Flags the event, then resumes the fragment: MISSION_FINISHED sets requiredToOpenExtraLevels, and
 * wasExtraChanceCalled is overwritten, true only for FAIL_LEVEL.
 */
package app.game.player

import com.ixritec.common.network.models.games.GameEventDto

class MissionFinishAction(
    private val dto: GameEventDto,
    private val fragment: GameBasePlayerFragment,
) : () -> Unit {

    override operator fun invoke() {
        if (dto.type == GameEventDto.Type.MISSION_FINISHED)
            dto.requiredToOpenExtraLevels = true
        dto.wasExtraChanceCalled = dto.type == GameEventDto.Type.FAIL_LEVEL
        fragment.resumeAction()
    }
}
