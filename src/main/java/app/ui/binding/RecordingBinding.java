/*
 * Holds the views of a recording display: a Lottie animation, a chronometer and two text labels.
 * The root passed to the constructor is not stored, so this holder exposes only those four views.
 */
package app.ui.binding;

import android.widget.Chronometer;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class RecordingBinding {
    public final LottieAnimationView animation;

    public final Chronometer timer;

    public final TextView labelFirst;

    public final TextView labelSecond;

    public RecordingBinding(
            ConstraintLayout rootView,
            LottieAnimationView airpods,
            Chronometer timer,
            TextView textRecording,
            TextView text) {
        this.animation = airpods;
        this.timer = timer;
        this.labelFirst = textRecording;
        this.labelSecond = text;
    }
}
