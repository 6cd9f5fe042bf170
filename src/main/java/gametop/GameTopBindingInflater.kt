/*
 * Stateless function object that builds GameTopBinding by passing inflater, optional parent and
 * attach flag to GameTopBinding.inflate.
 */
package gametop

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.GameTopBinding

object GameTopBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> GameTopBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean,
    ): GameTopBinding = GameTopBinding.inflate(inflater, parent, attach)
}
