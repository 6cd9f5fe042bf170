package gametop

/**
 * A row of the games leaderboard list.
 */
sealed class ListItem
