/*
 * On a media player error, sets the video player's state to 3 and returns true, which marks the
 * error as handled.
 */
package app.player2;

import android.media.MediaPlayer;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoPlayer videoPlayer;

    public PlaybackErrorListener(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        videoPlayer.playState = 3;
        return true;
    }
}
