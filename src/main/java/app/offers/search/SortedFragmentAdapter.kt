/*
 * Supplies ViewPager2 pages in the order set by setSortOrder, mapping each position's id to one of
 * three fragment instances created with the adapter.
 */
package app.offers.search

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ads.AdsFragment
import app.ads.OffersFragment
import app.ads.PlaceholderFragment

class SortedFragmentAdapter(activity: AppCompatActivity?) :
    FragmentStateAdapter(activity!!) {

    // Pages keyed by id; the sort order maps each position to an id
    private val fragments =
        mapOf(1 to OffersFragment(), 2 to AdsFragment(), 0 to PlaceholderFragment())
    /**
     * Until setSortOrder is called, both overrides throw on the !! assertion.
     */
    private var sortOrder: IntArray? = null

    fun setSortOrder(defaultFragmentSort: IntArray) {
        this.sortOrder = defaultFragmentSort
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[sortOrder!![position]]!!
    }

    override fun getItemCount(): Int {
        return sortOrder!!.size
    }
}
