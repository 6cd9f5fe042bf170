package gametop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.games.settings.formatPoints
import app.games.settings.loadGameIcon
import app.network.config.MessageFormatter
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.LoadMoreAdapter

/**
 * Leaderboard rows ([GamesTopRVTopItem]) and the spacer kept under the current user's bar
 * ([GamesTopRVEmptyItem]).
 */
class GamesTopAdapter : LoadMoreAdapter<ListItem, RecyclerView.ViewHolder>() {

    override fun getItemType(position: Int): Int = when (getItem(position)) {
        is GamesTopRVTopItem -> TYPE_TOP
        is GamesTopRVEmptyItem -> TYPE_EMPTY
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder =
        if (position == TYPE_EMPTY) {
            EmptyViewHolder(View(parent.context))
        } else {
            TopViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.game_top_item, parent, false))
        }

    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is GamesTopRVTopItem -> (viewHolder as TopViewHolder).bind(item)
            is GamesTopRVEmptyItem -> viewHolder.itemView.layoutParams =
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.height)
        }
    }

    private class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private class TopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val position = itemView.findViewById<TextView>(R.id.game_top_item_position_tv)
        private val icon = itemView.findViewById<ImageView>(R.id.game_top_item_icon_iv)
        private val score = itemView.findViewById<TextView>(R.id.game_top_item_score_tv)
        private val reward = itemView.findViewById<TextView>(R.id.game_top_item_reward_tv)

        /** Rows listing only a place's reward (no user yet) show the unknown icon and no score. */
        fun bind(item: GamesTopRVTopItem) {
            val data = item.data
            position.text = data.position.toString()
            if (data.user != null) icon.loadGameIcon(data.user.iconUrl) else icon.setImageResource(R.drawable.ic_game_unknown)
            score.text = data.score?.let { formatPoints(it.toInt()) }.orEmpty()
            reward.text = MessageFormatter.formatTopBlankIconPostfix(data.reward.toInt())
        }
    }

    private companion object {
        const val TYPE_TOP = 0
        const val TYPE_EMPTY = 1
    }
}
