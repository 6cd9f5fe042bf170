package com.ixritec.common.gui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import unnamed.BindingRoot

/**
 * Fragment based on ViewBinding.
 */
abstract class ViewBindingFragment<VB : BindingRoot>(contentLayoutId: Int, TAG: String?) :
    BaseFragment(contentLayoutId, TAG) {
    private var bindingOrNull: VB? = null

    val binding: VB
        get() = bindingOrNull!!

    /**
     * Initialize view with provided binding and savedInstanceState.
     *
     * @receiver binding of fragment
     * @param view fragment view from onViewCreated
     * @param savedInstanceState fragment's state.
     */
    abstract fun VB.initViews(view: View, savedInstanceState: Bundle?)

    /**
     * Returns binding inflater for fragment.
     */
    protected abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching to the fragment manager; the binding lives only between
        // this call and onDestroyView.
        bindingOrNull = getBindingInflater().invoke(inflater, container, false)
        return binding.root
    }

    /**
     * The view is gone from here on, so the binding is cleared to stop it holding the old view
     * tree; binding fails until onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: views are set up first, then onPreInit, then setupWithActivity, so later
        // steps can rely on initialized views.
        binding.initViews(view, savedInstanceState)
        onPreInit()
        setupWithActivity(requireActivity(), view, savedInstanceState)
    }

    /**
     * Called after initViews and before setupWithActivity.
     */
    open fun onPreInit() {}
}
