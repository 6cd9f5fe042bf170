/*
 * BaseItem subtype pairing task text with an integer task count.
 */
package app.game.player

class TaskItem(iconUri: String, scale: Double, animated: Boolean, val taskText: String, val taskCount: Int) :
    BaseItem(iconUri, scale, animated)
