package gametop

/**
 * Элемент списка: пустой отступ высотой с бар текущего пользователя.
 */
data class GamesTopRVEmptyItem(val height: Int) : ListItem()
