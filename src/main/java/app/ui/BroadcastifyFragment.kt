/*
 * Hosts a four-page tabbed pager. onCreateView inflates and binds the layout, and onViewCreated
 * builds a FourPageStateAdapter from the host activity and links the pager to the tab strip,
 * labelling each tab from TAB_TITLES by position.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.policeScanner.PoliceScannerRadio.R
import app.adapter.FourPageStateAdapter
import app.dialog.InterstitialStartFragment
import app.ui.binding.TabsLayoutBinding

class BroadcastifyFragment : InterstitialStartFragment() {

    lateinit var binding: TabsLayoutBinding

    var pagerAdapter: FourPageStateAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_broadcastify, container, false)
            .apply {
                binding = TabsLayoutBinding.bind(this)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            // With no activity attached, pagerAdapter stays null and the pager is attached without
            // an adapter.
            pagerAdapter = FourPageStateAdapter(it)
        }
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager.apply {
                adapter = pagerAdapter
            }
        ) { tab, position -> tab.text = TAB_TITLES[position] }.attach()
    }

    companion object {
        /**
         * The mediator reads TAB_TITLES[position] for each tab, so a position past the fourth
         * entry would throw.
         */
        val TAB_TITLES = arrayOf("Browse", "Top", "New", "Alert")
    }
}
