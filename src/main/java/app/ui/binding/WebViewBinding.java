/*
 * Holds an image view, a progress bar and a web view under a constraint-layout root. The
 * constructor accepts the appBar and text arguments but does not store them, so only the root and
 * those three views are reachable here.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class WebViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView image;

    public final ProgressBar progress;

    public final WebView webView;

    public WebViewBinding(
            ConstraintLayout rootView,
            AppBarLayout appBar,
            ImageView image,
            ProgressBar progress,
            TextView text,
            WebView webView) {
        this.rootView = rootView;
        this.image = image;
        this.progress = progress;
        this.webView = webView;
    }
}
