/*
 * Receives scores read from game URLs, both running updates and final results.
 */
package app.game.player

interface GameResultListener {
    fun onScoreUpdated(score: Int)
    fun onFinished(score: Int)
}
