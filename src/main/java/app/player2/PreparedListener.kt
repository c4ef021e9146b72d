/*
 * Runs when the MediaPlayer finishes preparing. It marks the owner prepared and scales the
 * TextureView so the video fits its parent at the video's own aspect ratio. It then starts
 * playback only if the owner still wants to play.
 */
package app.player2

import android.graphics.Matrix
import android.media.MediaPlayer
import android.view.ViewGroup

internal class PreparedListener(private val owner: VideoPlayer) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        owner.prepared = true
        val videoWidth = requireNotNull(owner.mediaPlayer).videoWidth
        val videoHeight = requireNotNull(owner.mediaPlayer).videoHeight
        owner.textureView
                ?.takeIf {
                    it.parent != null
                }
                ?.let { textureView ->
                    val finalViewWidth = (textureView.parent as ViewGroup).width.toFloat()
                    val finalViewHeight = (textureView.parent as ViewGroup).height.toFloat()
                    val finalVideoWidth: Float
                    val finalVideoHeight: Float
                    // fit the video inside the parent while keeping its aspect ratio
                    if (finalViewHeight > finalViewWidth * (videoHeight.toFloat() / videoWidth.toFloat())) {
                        finalVideoWidth = finalViewWidth
                        finalVideoHeight = finalViewWidth * (videoHeight.toFloat() / videoWidth.toFloat())
                    } else {
                        finalVideoWidth = finalViewHeight / (videoHeight.toFloat() / videoWidth.toFloat())
                        finalVideoHeight = finalViewHeight
                    }
                    // Centres the video. In the example translationY is (1920 - 607.5) / 2 =
                    // 656.25 and translationX is 0.
                    val translationX = (finalViewWidth - finalVideoWidth) / 2.0F
                    val translationY = (finalViewHeight - finalVideoHeight) / 2.0F
                    val matrix = Matrix()
                            .apply {
                                textureView.getTransform(this)
                                // setScale discards the transform loaded just above. The scale is
                                // a fraction of the parent's size, because the texture is
                                // otherwise stretched to fill the view.
                                setScale(finalVideoWidth / finalViewWidth,
                                         finalVideoHeight / finalViewHeight)
                                postTranslate(translationX,
                                              translationY)
                            }
                    textureView.setTransform(matrix)
                }
        // A pause during preparation leaves the player prepared but not started.
        if (owner.isPlayable()) {
            owner.mediaPlayer?.start()
        }
    }
}
