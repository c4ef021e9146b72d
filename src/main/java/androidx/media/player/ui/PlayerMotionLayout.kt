package androidx.media.player.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame that holds the player's panel layout.
 */
open class PlayerMotionLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
