/*
 * Builds the rate dialog from its layout through RatingBinding. It wires the close icon, star
 * changes and the submit button to their listeners, each built with this fragment.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.FullWidthDialogFragment
import app.ui.binding.RatingBinding
import com.policeScanner.PoliceScannerRadio.R

/**
 * Asks for a rating; ratings above three stars lead to the store page.
 */
class RateFragment : FullWidthDialogFragment() {
    lateinit var binding: RatingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RatingBinding.bind(inflater.inflate(R.layout.fragment_rate, container, false))
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are attached in onViewCreated because binding is only assigned in
        // onCreateView.
        binding.ivClose.setOnClickListener(CloseClickListener(this))
        binding.ratingBar.onRatingBarChangeListener = RatingTintListener(this)
        binding.submitButton.setOnClickListener(RateDialogClickListener(this))
    }
}
