/*
 * Shows game missions in a RecyclerView list, with tapping a row handing that row's mission to
 * navigateToGame. LoadMoreAdapter supplies paging and getItem, while this adapter creates holders,
 * assigns each mission and attaches the click listener. The holder's mission setter does the
 * drawing, switching points, counter and progress bar between normal and extra-levels mode based
 * on extraLevelsEnabled.
 */
package app.game.main

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.games.settings.loadGameIcon
import app.network.config.MessageFormatter
import app.util.ResourceHelper
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.LoadMoreAdapter
import com.ixritec.common.network.models.games.GameLevelDto
import com.ixritec.common.network.models.games.GamesMissionDto

class GameMissionAdapter(private val navigateToGame: (GamesMissionDto) -> Unit) : LoadMoreAdapter<GamesMissionDto, GameMissionAdapter.MissionViewHolder>() {
    private fun onMissionClick(holder: MissionViewHolder, view: View) {
        // The !! relies on onBindItemViewHolder setting mission before it attaches this listener.
        navigateToGame(holder.mission!!)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): MissionViewHolder {
        val view = View.inflate(parent.context, R.layout.game_main_item, null)
        return MissionViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: MissionViewHolder, position: Int) {
        holder.mission = getItem(position)
        // The listener is set again on every bind and reads holder.mission at click time, so a
        // recycled holder opens the mission it currently shows.
        holder.itemView.setOnClickListener { onMissionClick(holder, it) }
    }

    override fun getItemType(position: Int): Int = 0

    class MissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon = itemView.findViewById<ImageView>(R.id.game_main_item_icon_iv)
        private val title = itemView.findViewById<TextView>(R.id.game_main_item_title_tv)
        private val progress = itemView.findViewById<TextView>(R.id.game_main_item_progress_tv)
        private val pbText = itemView.findViewById<TextView>(R.id.game_main_item_pb_text_tv)
        private val progressBar = itemView.findViewById<ProgressBar>(R.id.game_main_item_pb)
        /**
         * Binding happens in the setter, and assigning null keeps the previous mission's content
         * on screen.
         */
        var mission: GamesMissionDto? = null
            set(value) {
                field = value
                field?.let(::bindMission)
            }

        private fun bindMission(data: GamesMissionDto) {
            val iconUrl = "https://api.mission-server.example/" + data.icon
            data.run { title.text = name }
            icon.loadGameIcon(iconUrl)

            val passedLevelCount = data.completedLevel!!
            val completedNormalLevelCount = data.config.levels
            val completedExtraLevelCount = data.config.extraLevels.orEmpty()
            val addExtraLevels = data.extraLevelsEnabled == true
            // With extras on, levels beyond the normal count go to the extra list, so 3 normal
            // levels and completedLevel 4 give 3 normal and 1 extra completed.
            val normalLevelsPassed = passedLevelCount >= completedNormalLevelCount.size
            val completedNormalLevels = if (addExtraLevels && normalLevelsPassed) completedNormalLevelCount.size else passedLevelCount
            val completedExtraLevels = if (addExtraLevels && normalLevelsPassed) passedLevelCount - completedNormalLevelCount.size else 0
            // sumPoints counts every level at twice its reward, so rewards 5 and 10 without extras
            // give maxPoints 30.
            val maxPoints = if (addExtraLevels) (completedNormalLevelCount.sumPoints() + completedExtraLevelCount.sumPoints()) else completedNormalLevelCount.sumPoints()
            val completedNormalPoints = completedNormalLevelCount
                .take(completedNormalLevels)
                .foldIndexed(0.0) { i, sum, level ->
                    val doublePoints = data.doubleRewardLevels?.contains(i + 1) == true
                    sum + (if (doublePoints) 2 else 1) * level.reward
                }
            val completedExtraPoints = if (addExtraLevels && normalLevelsPassed) {
                completedExtraLevelCount
                    .take(completedExtraLevels)
                    .foldIndexed(0.0) { i, sum, level ->
                        val doublePoints = data.doubleRewardLevels?.contains(completedNormalLevelCount.size + i + 1) == true
                        sum + (if (doublePoints) 2 else 1) * level.reward
                    }
            } else 0.0
            val background = if (addExtraLevels) R.drawable.game_main_item_extra_background else R.drawable.game_main_item_background
            itemView.setBackgroundResource(background)
            // Earned points are truncated to an Int, so completing level 1 of rewards 5 and 10,
            // with level 1 doubled, shows 10/30.
            progress.text = "${(completedNormalPoints + completedExtraPoints).toInt()}/$maxPoints"
            pbText.text = MessageFormatter.formatMissionsCounter(data.completedLevel, completedNormalLevelCount.size, completedExtraLevelCount.size, addExtraLevels)
            val gamePbDrawable = ResourceHelper.getDrawable(if (addExtraLevels) R.drawable.game_score_extra_progress else R.drawable.game_score_progress)
            progressBar.progressDrawable = gamePbDrawable
            progressBar.indeterminateDrawable = gamePbDrawable
            // In extra mode the bar counts extra levels in steps of 10 plus 1, so with 3 normal
            // levels, 2 extra levels and completedLevel 4 the bar shows 11 of 21.
            val extraProgress = (passedLevelCount - completedNormalLevelCount.size) * 10 + 1
            progressBar.max = if (addExtraLevels) completedExtraLevelCount.size * 10 + 1 else completedNormalLevelCount.size
            progressBar.progress = if (addExtraLevels) extraProgress else passedLevelCount
        }

        private fun List<GameLevelDto>.sumPoints() = sumOf { it.reward * 2 }.toInt()
    }
}
