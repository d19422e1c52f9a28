package app.home;

import android.view.animation.Interpolator;

/**
 * Interpolator that generates a damped cosine function of time:<br>
 * output(t) = 1 - cos(t * [frequency]) * exp(-t/timeConstant)
 */
public final class DampedCosineInterpolator implements Interpolator {

    public final double timeConstant;
    public final double frequency;

    /**
     * Constructor
     *
     * @param timeConstant The time constant.
     * @param frequency    The frequency.
     * @param defaultsMask Bit 0 selects the default time constant (0.2), bit 1 the default frequency (20).
     */
    public DampedCosineInterpolator(double timeConstant, double frequency, int defaultsMask) {
        // Set bits override the arguments. For example, (0, 0, 3) gives timeConstant 0.2 and
        // frequency 20. With a clear bit 0, timeConstant must be nonzero.
        this.timeConstant = (defaultsMask & 1) != 0 ? 0.2 : timeConstant;
        this.frequency = (defaultsMask & 2) != 0 ? 20.0 : frequency;
    }

    @Override
    public final float getInterpolation(float input) {
        // Input 0 gives 0. With the defaults, input 0.157 (cos = -1) gives about 1.46, so the
        // output overshoots 1 before settling near 1.
        return (float) (1 + -1 * Math.pow(Math.E, -input / timeConstant)
                * Math.cos(frequency * input));
    }

}
