package com.ixritec.common.gui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network2.Network2
import app.util.ResourceHelper.getString as resString
import com.bumptech.glide.Glide
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.BaseFragment
import com.ixritec.common.gui.base.LoadMoreAdapter
import com.ixritec.common.network.models.steam.STEAM_ICON_URL_MASK
import com.ixritec.common.network.models.steam.SteamSkinItemDto

/**
 * The skins screen (menu "Skins"): the Steam Community Market's listing, each item with its
 * picture, name and price. A failed call shows the list's connection-failed state.
 */
class SkinsFragment : BaseFragment(R.layout.fragment_skins, resString(R.string.main_menu_skins_title)) {

    private val adapter = SkinsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val skinsRv = view.findViewById<RecyclerView>(R.id.skins_rv)
        skinsRv.setLayoutManager(LinearLayoutManager(getContext()))
        skinsRv.setAdapter(adapter)
        adapter.setState(LoadMoreAdapter.State.PROGRESS)
        setupWithActivity(requireActivity(), view, savedInstanceState)
        executeRequest({ Network2.getSteamSkins() }) { qf ->
            val items = qf?.body()?.takeIf { qf.isSuccessful() && it.success == true }?.results
            if (items == null) {
                adapter.setState(LoadMoreAdapter.State.CONNECTION_FAILED)
            } else if (items.isEmpty()) {
                adapter.setState(LoadMoreAdapter.State.EMPTY_VIEW)
            } else {
                adapter.setState(LoadMoreAdapter.State.ITEMS)
                adapter.addItems(items)
            }
        }
    }

    private inner class SkinsAdapter : LoadMoreAdapter<SteamSkinItemDto, SkinViewHolder>() {
        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): SkinViewHolder {
            return SkinViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_skin, parent, false))
        }

        override fun getItemType(position: Int): Int {
            return 0
        }

        override fun onBindItemViewHolder(holder: SkinViewHolder, position: Int) {
            holder.bind(getItem(position))
        }
    }

    private inner class SkinViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iconView: ImageView = itemView.findViewById(R.id.skin_item_iv)
        private val nameView: TextView = itemView.findViewById(R.id.skin_item_name_tv)
        private val priceView: TextView = itemView.findViewById(R.id.skin_item_price_tv)

        fun bind(item: SteamSkinItemDto) {
            nameView.setText(item.name)
            priceView.setText(item.sellPriceText)
            item.assetDescription?.iconUrl?.let {
                Glide.with(itemView.context).load(STEAM_ICON_URL_MASK.format(it)).into(iconView)
            }
        }
    }
}
