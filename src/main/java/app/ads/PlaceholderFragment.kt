package app.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBaseBinding
import app.config.AdsConfig
import app.norravia.NorraviaPrefs
import app.norravia.PaginationScrollListener
import app.norravia.ServiceLocator
import app.offers.search.SurveyAdapter
import com.codesncoins.gimpact.R
import com.google.gson.Gson
import kotlinx.coroutines.launch
import viewmodels.SurveysViewModel

/** The surveys tab: the stored surveys, 12 more each time the list is scrolled to its end. */
class PlaceholderFragment : Fragment() {
    private val viewModel by viewModels<SurveysViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>) = SurveysViewModel(ServiceLocator.provideSurveysRepository()) as T
        }
    }
    private lateinit var binding: RecyclerBaseBinding
    private lateinit var adapter: SurveyAdapter
    private var offset = 0
    private var loading = false
    private var lastPage = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.norravia_surveys_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = NorraviaPrefs.openPrefs(requireContext(), "NORRAVIA_SHARED_PREFERENCES")
        val config = Gson().fromJson(prefs.getString("NORRAVIA_APP_GLOBAL_CONFIG", ""), AdsConfig::class.java)
        adapter = SurveyAdapter(config)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : PaginationScrollListener(binding.recyclerView.layoutManager as LinearLayoutManager) {
            override fun isLoading() = loading
            override fun isLastPage() = lastPage
            override fun loadMoreItems() {
                offset += 12
                loadPage()
            }
        })
        loadPage()
    }

    private fun loadPage() {
        loading = true
        val page = offset
        lifecycleScope.launch {
            viewModel.getSurveys(page).collect { surveys ->
                // A page is added once; later changes of the table do not add it again.
                if (!loading || page != offset) return@collect
                loading = false
                lastPage = surveys.isEmpty()
                adapter.addSurveys(surveys)
            }
        }
    }
}
