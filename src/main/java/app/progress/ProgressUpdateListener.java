/*
 * Drives a circular progress bar from a value animator: on each frame the animator's Float value
 * becomes the bar's progress, and in indeterminate mode it also turns the bar's start angle so the
 * arc moves around the circle. The bar is set once through the constructor and read on every
 * frame.
 */
package app.progress;

import android.animation.ValueAnimator;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressBar progressBar;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // An animated value that is not a Float becomes null, so the frame is skipped instead of
        // failing on the cast.
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        Float f2 = (Float) animatedValue;
        if (f2 != null) {
            float floatValue = f2.floatValue();
            if (this.progressBar.getIndeterminateMode()) {
                this.progressBar.setProgress(floatValue);
            } else {
                this.progressBar.setProgress(floatValue);
            }
            if (this.progressBar.getIndeterminateMode()) {
                // percent to degrees, measured from the top (270°)
                float f3 = (floatValue * ((float) 360)) / 100.0f;
                CircularProgressBar circularProgressBar = this.progressBar;
                // TO_RIGHT adds the angle to 270 and any other direction subtracts it; progress 25
                // gives 90°, so the start angle is 360 for TO_RIGHT and 180 otherwise.
                circularProgressBar.setStartAngle(circularProgressBar.getProgressDirection() == CircularProgressBar.ProgressDirection.TO_RIGHT ? f3 + 270.0f : 270.0f - f3);
            }
        }
    }

    public ProgressUpdateListener(CircularProgressBar circularProgressBar) {
        this.progressBar = circularProgressBar;
    }
}
