/*
 * An animation interpolator that rises from 0 toward 1 along a cosine wave whose swing shrinks
 * exponentially.
 */
package app.handlers;

import android.view.animation.Interpolator;

public class DampedCosineInterpolator implements Interpolator {
    public final double frequency;
    public final double decay;

    public DampedCosineInterpolator(double frequency, double decay) {
        this.frequency = frequency;
        this.decay = decay;
    }

    /**
     * Input 0 gives 1 - 1*1 = 0. Where the cosine is negative the result exceeds 1, so the
     * animation overshoots. A larger decay slows the damping.
     */
    @Override
    public float getInterpolation(float input) {
        return (float)(1.0 - Math.pow(Math.E, -input / this.decay) * Math.cos(input * this.frequency));
    }
}
