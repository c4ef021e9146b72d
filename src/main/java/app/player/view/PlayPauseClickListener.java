/*
 * Play/pause toggle: asks the shared player holder whether playback counts as playing, pauses if
 * so, and otherwise plays.
 */
package app.player.view;

import android.view.View;

import app.player.service.PlayerHolder;

public final class PlayPauseClickListener implements View.OnClickListener {
    /**
     * A single shared instance is enough because the listener keeps no state.
     */
    public static final PlayPauseClickListener INSTANCE = new PlayPauseClickListener();

    @Override
    public final void onClick(View view) {
        if (PlayerHolder.instance == null) {
            PlayerHolder.instance = new PlayerHolder();
        }
        PlayerHolder playerHolder = PlayerHolder.instance;
        boolean playing = true;
        // With no holder or no bound service, isPlaying is false, so the tap goes to play(), which
        // does nothing without a service.
        if (!(playerHolder != null && playerHolder.isPlaying())) {
            playing = false;
        }
        if (playing) {
            if (PlayerHolder.instance == null) {
                PlayerHolder.instance = new PlayerHolder();
            }
            PlayerHolder playerHolder2 = PlayerHolder.instance;
            if (playerHolder2 != null) {
                playerHolder2.pause();
            }
        } else {
            if (PlayerHolder.instance == null) {
                PlayerHolder.instance = new PlayerHolder();
            }
            PlayerHolder playerHolder3 = PlayerHolder.instance;
            if (playerHolder3 != null) {
                playerHolder3.play();
            }
        }
    }
}
