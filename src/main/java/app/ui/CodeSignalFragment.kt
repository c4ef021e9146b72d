/*
 * Shows a web page for the player's current item inside a sheet, choosing its URL from that item's
 * metadata. onCreate fixes feedUrl, onCreateView inflates the layout and fills binding, and
 * onViewCreated sets up the WebView and loads feedUrl. This order matters: binding must be
 * assigned in onCreateView before onViewCreated reads it, and feedUrl must be final before
 * onViewCreated loads it. While the page loads, the WebViewClient hides the progress bar and
 * repaints the page background.
 */
package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.base.BaseApplication
import androidx.core.content.ContextCompat
import androidx.core.utils.CryptUtils

import com.google.android.material.appbar.AppBarLayout

import com.policeScanner.PoliceScannerRadio.R

import app.dialog.InterstitialSheetFragment
import app.json.JsonMapper
import app.model.CountiesModel
import app.player.service.PlayerHolder
import app.ui.binding.WebViewBinding

import java.util.Locale

class CodeSignalFragment : InterstitialSheetFragment() {

    lateinit var binding: WebViewBinding

    /**
     * The default URL joins two decrypted pieces. It stays in use when there is no current item or
     * its metadata does not parse.
     */
    var feedUrl: String = CryptUtils.decrypt("ZmE5Y2I4MzE3MWU0YmExMS4JZ71pIEgvCMAr/radu+eautjCfyHYLGPmarKIiIKB", BaseApplication.getDecryptKey()) +
            CryptUtils.decrypt("YTVkNzhmOGQ0MmNmYTE0N6S3BbyRx0LuSSonQgK7RpQ=", BaseApplication.getDecryptKey())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creates the PlayerHolder singleton if it is absent, so the currentItem lookup below
        // always has an instance to read.
        if (PlayerHolder.instance == null) {
            PlayerHolder.instance = PlayerHolder()
        }
        PlayerHolder.instance?.currentItem?.apply {
            // metadata is parsed as a CountiesModel; when that yields null, the user sees a toast and the
            // default URL is loaded instead.
            val countiesModel = JsonMapper().fromJson(metadata, CountiesModel::class.java)
            if (countiesModel == null) {
                context?.let {
                    Toast.makeText(it, "The code and signal of this feed is not known", Toast.LENGTH_LONG).show()
                }
            } else {
                // Builds the URL as the first piece, then "/", the lowercase country code, "/",
                // the lowercase state code, the second piece, "?" and a third decrypted piece. For
                // example, country "US" and state "CA" add "/us/ca". Locale.ROOT keeps the
                // lowercasing the same under every device locale.
                feedUrl = (CryptUtils.decrypt("ZmE5Y2I4MzE3MWU0YmExMS4JZ71pIEgvCMAr/radu+eautjCfyHYLGPmarKIiIKB", BaseApplication.getDecryptKey()) + "/" + countiesModel.countryCode.lowercase(Locale.ROOT) + "/" + countiesModel.stateCode.lowercase(Locale.ROOT)
                        + CryptUtils.decrypt("YTVkNzhmOGQ0MmNmYTE0N6S3BbyRx0LuSSonQgK7RpQ=", BaseApplication.getDecryptKey()) + "?" + CryptUtils.decrypt("YWU3MDEyZGRiYWVjZTI0OackR3xxVI3ROdIy9IrPOWM=", BaseApplication.getDecryptKey()))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_code_signal, container, false)
        // The id of the first view that is looked up and missing is reported below.
        var missingId = R.id.appBar
        val appBar = view.findViewById<AppBarLayout>(R.id.appBar)
        if (appBar != null) {
            missingId = R.id.ivBack
            val ivBack = view.findViewById<ImageView>(R.id.ivBack)
            if (ivBack != null) {
                missingId = R.id.progressBar
                val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
                if (progressBar != null) {
                    missingId = R.id.tvTitle
                    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                    if (tvTitle != null) {
                        missingId = R.id.webView
                        val webView = view.findViewById<WebView>(R.id.webView)
                        if (webView != null) {
                            // The cast requires the layout's root to be a ConstraintLayout; any
                            // other root throws ClassCastException.
                            val root = view as ConstraintLayout
                            binding = WebViewBinding(root, appBar, ivBack, progressBar, tvTitle, webView)
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the numeric id
        // into a readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A click on binding.image closes the sheet.
        binding.image.setOnClickListener { dismiss() }
        val webView = binding.webView
        // JavaScript must be on for the evaluateJavascript calls in onLoadResource to run. The
        // annotation above silences the lint warning about enabling it.
        webView.settings.javaScriptEnabled = true
        webView.context?.let {
            webView.setBackgroundColor(ContextCompat.getColor(it, R.color.colorBgWindow))
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Hides the progress bar after every finished page load. No code here makes it
                // visible again.
                binding.progress.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                // Runs on every resource load, so the dark background is applied again as the page
                // keeps loading. The body is set first, so it still changes if no element with id
                // 'nav' exists and the second statement fails.
                view?.evaluateJavascript(
                    "document.body.style.background='#0E0E20';document.getElementById('nav').style.background='#0E0E20'", null
                )
            }
        }
        // Loads whichever URL onCreate left in feedUrl.
        webView.loadUrl(feedUrl)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
