/*
 * Lists metros in a pull-to-refresh list. onCreateView binds the list and refresh views by hand
 * and throws when either is missing. onViewCreated starts a MetrosRequest and wires the list, and
 * MetrosResponseHandler gets the result with this fragment. Row and detail-icon clicks go to
 * listener classes given this fragment. sendStepperChanged broadcasts the index that
 * GlobalFragment's stepperReceiver applies to its step view and pager.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.MetrosAdapter
import app.api.MetrosRequest
import app.decoration.SpaceItemDecoration
import app.dialog.InterstitialStartFragment
import app.model.MetrosModel
import app.ui.binding.MetrosListBinding
import com.policeScanner.PoliceScannerRadio.R

/**
 * First step of the stepper: lists metros and reports step changes to AreaFragment by
 * broadcast.
 */
class MetrosFragment : InterstitialStartFragment() {
    /**
     * Set in onCreateView; loadMetros reads binding.swipeRefresh, so it must run only after the
     * view is created.
     */
    lateinit var binding: MetrosListBinding
    val items = ArrayList<MetrosModel>()
    val adapter = MetrosAdapter(items)
    /**
     * One request object serves every load made through loadMetros.
     */
    private val metrosApi: MetrosRequest = MetrosRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // click actions
        adapter.addChildClickViewIds(R.id.ivDetail)
        // Child clicks fire only for ivDetail, the id registered just above; the rest of the row
        // goes to the item click listener.
        adapter.setOnItemChildClickListener(MetrosItemChildClickListener(this))
        adapter.setOnItemClickListener(MetrosItemClickListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_metros, container, false)
        val rv = view.findViewById<RecyclerView>(R.id.rvCountries)
        val rl = view.findViewById<SwipeRefreshLayout>(R.id.srlReload)
        if (rv == null || rl == null) {
            // rv is checked first, so when both views are missing only rvCountries is named.
            val resourceType = view.resources.getResourceName(if (rv == null) R.id.rvCountries else R.id.srlReload)
            throw NullPointerException("Missing required view with ID: $resourceType")
        }
        // The cast needs the inflated root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        binding = MetrosListBinding(view as ConstraintLayout, rv, rl)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The request goes out before the list is configured; the spinner shows from the start.
        loadMetros()
        binding.swipeRefresh.setOnRefreshListener(MetrosRefreshListener(this))
        setupRecyclerView(binding.list)
    }

    fun loadMetros() {
        // Turned on before every request, so the user sees loading until the response handling
        // changes it.
        binding.swipeRefresh.isRefreshing = true
        metrosApi.execute(MetrosResponseHandler(this))
    }

    private fun setupRecyclerView(rv: RecyclerView) {
        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
        val space = rv.resources.getDimensionPixelOffset(R.dimen.space_32dp)
        rv.addItemDecoration(SpaceItemDecoration(space))
        rv.setHasFixedSize(true)
        rv.adapter = adapter
    }

    /**
     * AreaFragment moves its pager and step view to nextIndex, and index 1 also marks the
     * steps done; nothing is sent once the context is gone.
     */
    fun sendStepperChanged(nextIndex: Int) {
        // A receiver reading this extra falls back to 0 when it is absent; in GlobalFragment,
        // index 3 also calls done on the step view.
        val intent = Intent("NOTIFY_STEPPER_CHANGED")
            .putExtra("EXTRAS_STEPPER_NEXT_POSITION", nextIndex)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    private companion object {
        private const val ZERO_VALUE = 0
    }
}
