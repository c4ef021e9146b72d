/*
 * Minimize button handler: reports a view-state move from 2 to 1, the same target the sliding
 * panel uses on collapse.
 */
package app.player.view;

import android.view.View;

import androidx.media.player.ui.PlayerView;

public final class MinimizeClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    public MinimizeClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View view) {
        playerView.getPlayerListener().onStateChanged(2, 1);
    }
}
