package com.ixritec.common.gui.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import help.ui.ScreenCallbacks

/**
 * A part of a screen with its own view lifecycle (a player, an ad controller): the fragment that
 * holds it in its observers hands on its view creation, state saving and destruction.
 */
abstract class ViewDelegate : ScreenCallbacks {

    override fun onViewCreated(activity: Activity, view: View, savedInstanceState: Bundle?) {}

    /** Prefix for the keys under which this part keeps its state in the fragment's bundle. */
    open fun getKeyPrefix(): String = javaClass.simpleName

    open fun onSaveInstanceState(outState: Bundle) {}

    open fun onDestroyView() {}

    open fun onDestroy() {}
}
