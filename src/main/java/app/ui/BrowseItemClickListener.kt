package app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.adapter.base.RecyclerAdapter
import app.adapter.base.listener.ItemChildClickListener
import app.model.BrowseItemModel

class BrowseItemClickListener constructor(browseFragment: BrowseFragment) :
    ItemChildClickListener {
    val browseFragment = browseFragment
    override fun onItemChildClick(adapter: RecyclerAdapter,
                                  view: View,
                                  position: Int) {
        with (browseFragment) {
            // Only rows of view type 2 react to child clicks; all other rows are ignored.
            if (adapter.getItemViewType(position) == 2) {
                // The cast throws if the row data is not a BrowseItemModel. The model is kept on
                // the fragment, not in a local.
                selectedModel = (items.get(position).data as BrowseItemModel)
                // Ids other than 1, 2 and 3 do nothing.
                when (selectedModel.id) {
                    1 -> {
                        val args = Bundle()
                        args.putParcelable("EXTRAS_BROWSE_MODEL",
                            selectedModel)
                        StationDetailFragment().apply {
                            // This cast requires the host activity to be an AppCompatActivity.
                            arguments = args
                        }.show((context as AppCompatActivity)
                            .supportFragmentManager, "javaClass")
                    }
                    2 -> {
                        val args2 = Bundle()
                        args2.putParcelable("EXTRAS_BROWSE_MODEL",
                            selectedModel)
                        TopFeedsDetailFragment().apply {
                            arguments = args2
                        }.show((context as AppCompatActivity)
                            .supportFragmentManager,
                            "javaClass")
                    }
                    3 -> {
                        // Id 3 needs both the fine location grant and GPS. Without the grant, this
                        // click only launches the request and shows no station.
                        if (ContextCompat.checkSelfPermission(requireContext(),
                                "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                            if (this.isGpsEnabled()) {
                                this.showStation(selectedModel)
                            } else {
                                this.enableGps()
                            }
                        } else {
                            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                        }
                    }
                }
            }
        }
    }
}
