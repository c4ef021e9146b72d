/*
 * Inflates the player panel layout and looks up each of its views once, keeping them as final
 * fields. Because the constructor is private, inflate is the only way to build one. It always
 * inflates without attaching, then adds the root to parent itself when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.customview.RecordingView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.airbnb.lottie.LottieAnimationView;

import com.policeScanner.PoliceScannerRadio.R;

/**
 * The views of the player panel; root is the panel layout itself.
 */
public final class PlayerViewBinding {
    /**
     * The root of the panel; getRoot returns this same instance.
     */
    public final MotionLayout motionLayout;
    public final ImageView ivMinimize;
    public final AppCompatImageView ivFavorite;
    public final ImageView ivShare;
    public final ImageView ivPlayPause;
    public final ImageView ivRecord;
    public final ImageView ivLocation;
    public final ImageView ivCodeSignal;
    public final ImageView ivSleepTimer;
    public final ImageView ivLive;
    public final Chronometer tvTimer;
    public final TextView sleepTimerView;
    public final RecordingView recordingView;
    public final LottieAnimationView animAudio;
    public final ProgressBar progressBar;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvListeners;

    /**
     * Each lookup runs findViewById on the root, so a view missing from the layout leaves its
     * field null rather than failing here.
     */
    private PlayerViewBinding(MotionLayout root) {
        this.motionLayout = root;
        this.ivMinimize = root.findViewById(R.id.ivMinimize);
        this.ivFavorite = root.findViewById(R.id.ivFavorite);
        this.ivShare = root.findViewById(R.id.ivShare);
        this.ivPlayPause = root.findViewById(R.id.ivPlayPause);
        this.ivRecord = root.findViewById(R.id.ivRecord);
        this.ivLocation = root.findViewById(R.id.ivLocation);
        this.ivCodeSignal = root.findViewById(R.id.ivCodeSignal);
        this.ivSleepTimer = root.findViewById(R.id.ivSleepTimer);
        this.ivLive = root.findViewById(R.id.ivLive);
        this.tvTimer = root.findViewById(R.id.tvTimer);
        // The field name differs from the id: sleepTimerView holds the view with id tvSleepTimer.
        this.sleepTimerView = root.findViewById(R.id.tvSleepTimer);
        this.recordingView = root.findViewById(R.id.recordingView);
        this.animAudio = root.findViewById(R.id.animAudio);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvSubtitle = root.findViewById(R.id.tvSubtitle);
        this.tvListeners = root.findViewById(R.id.tvListeners);
    }

    public MotionLayout getRoot() {
        return motionLayout;
    }

    public static PlayerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the MotionLayout itself rather
        // than parent, which the cast relies on.
        MotionLayout root = (MotionLayout) inflater.inflate(R.layout.layout_player_view, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new PlayerViewBinding(root);
    }
}
