package gametop

import com.ixritec.common.network.models.games.GameLeaderboardItemDto

/**
 * Элемент списка: строка рейтинга.
 */
data class GamesTopRVTopItem(val data: GameLeaderboardItemDto) : ListItem()
