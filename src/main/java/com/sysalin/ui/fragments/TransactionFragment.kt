package com.sysalin.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import models.AppConfig
import app.norravia.PaginationScrollListener
import viewmodels.TransactionViewModel

class TransactionFragment : Fragment() {

    class ViewModelFactory(
        private val appConfig: AppConfig,
        private val fragment: TransactionFragment
    ) :
        ViewModelProvider.Factory {
        /**
         * The factory always builds a TransactionViewModel, whatever class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            // The application is taken from the fragment's activity, so create must run while the
            // fragment is attached.
            return TransactionViewModel(
                appConfig, fragment.requireActivity().application
            ) as T
        }
    }

    //region INNER CLASSES
    class PagingListener(
        private val fragment: TransactionFragment,
        layoutManager: RecyclerView.LayoutManager
    ) : PaginationScrollListener(layoutManager as LinearLayoutManager) {

        /**
         * Loading state comes from the fragment's refresh flag, which blocks more pages while a
         * refresh is running.
         */
        override val isLoading: Boolean
            get() = fragment.isRefreshing
        /**
         * The last-page flag is taken from the fragment's loading flag, so paging stops while a
         * load is marked active.
         */
        override val isLastPage: Boolean
            get() = fragment.isLoading

        override fun loadMoreItems() {
            fragment.viewModel.loadNextPage()
        }
    }
    //endregion
}
