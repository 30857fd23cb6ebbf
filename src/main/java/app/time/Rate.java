/*
 * Holds a count over a period in a TimeUnit and converts it to a per-second rate as a double.
 */
package app.time;

import java.util.concurrent.TimeUnit;

public class Rate {
    public long amount;
    public long period;
    public TimeUnit unit;

    public Rate(long amount, long period, TimeUnit unit) {
        this.amount = amount;
        this.period = period;
        this.unit = unit;
    }

    public double toPerSecond() {
        double converted;
        switch (unit) {
            case NANOSECONDS:
                // For sub-second units the count per period is scaled by units per second. For
                // example, 5 per 500 ms gives 5 / 500 * 1000 = 10 per second, and a zero period
                // gives Infinity or NaN because the division is done in double.
                converted = (double) amount / period * TimeUnit.SECONDS.toNanos(1);
                break;
            case MICROSECONDS:
                converted = (double) amount / period * TimeUnit.SECONDS.toMicros(1);
                break;
            case MILLISECONDS:
                converted = (double) amount / period * TimeUnit.SECONDS.toMillis(1);
                break;
            default:
                // Seconds and coarser units convert the period to seconds first. For example, 120
                // per 2 minutes gives 120 / 120 = 1 per second.
                converted = (double) amount / unit.toSeconds(period);
        }
        return converted;
    }
}
