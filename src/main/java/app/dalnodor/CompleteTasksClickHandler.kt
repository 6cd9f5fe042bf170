/*
 * On a dialog button press, asks the held chest fragment to show the offerwall and ignores the
 * dialog.
 */
package app.dalnodor

import android.content.DialogInterface
import chest.ChestFragment

internal class CompleteTasksClickHandler(private val chestFragment: ChestFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        chestFragment.showOfferwall()
    }
}
