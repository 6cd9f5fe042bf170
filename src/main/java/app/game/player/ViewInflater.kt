/*
 * A stateless singleton function that inflates the game player layout, delegating straight to
 * GamePlayerBinding.inflate with the given arguments.
 */
package app.game.player

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.GamePlayerBinding

object ViewInflater : (LayoutInflater, ViewGroup?, Boolean) -> GamePlayerBinding {
    override operator fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean) = GamePlayerBinding.inflate(inflater, container, attachToRoot)
}
