/*
 * Shared no-op video-size listener; size changes reported by the media player are ignored.
 */
package app.player2;

import android.media.MediaPlayer;

public final class EmptyVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public static final EmptyVideoSizeListener INSTANCE = new EmptyVideoSizeListener();

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
    }
}
