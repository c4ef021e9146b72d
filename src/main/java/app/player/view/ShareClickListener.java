/*
 * Share button handler. It builds a text message from the share blurb, the app name and the app's
 * store listing address, which is derived from the package name. It then opens a system chooser to
 * send that message.
 */
package app.player.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.utils.AppUtils;
import androidx.media.player.ui.PlayerView;

import com.policeScanner.PoliceScannerRadio.R;

public final class ShareClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    public ShareClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View view) {
        Context context = playerView.getContext();
        String link = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        // The three parts are joined with single spaces, in that order.
        String format = String.format("%s %s %s", context.getResources().getString(R.string.share_content), AppUtils.getAppName(context), link);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
        intent.putExtra("android.intent.extra.TEXT", format);
        // Wrapping the intent in createChooser shows the picker each time instead of using a
        // remembered default app.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
    }
}
