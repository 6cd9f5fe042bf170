/*
 * Inflates a GameMainBinding as a function object, passing the inflater, optional parent and
 * attach flag straight to GameMainBinding.inflate.
 */
package app.game.main

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.GameMainBinding

object TipBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> GameMainBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): GameMainBinding {
        return GameMainBinding.inflate(inflater, parent, attach)
    }
}
