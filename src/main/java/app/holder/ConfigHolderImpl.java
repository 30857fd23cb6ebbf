/*
 * Holder that implements ConfigHolder with public final fields set once in the constructor. The
 * two getters return the stored primary and secondary objects unchanged.
 */
package app.holder;

import o0.j_2;

import r3.ma;

public class ConfigHolderImpl implements ConfigHolder {


    /**
     * createdAt and extras are public fields only; the ConfigHolder interface does not expose
     * them.
     */
    public final long createdAt;

    public final ConfigExtras extras;

    public final j_2 primary;
    public final ma secondary;

    public ConfigHolderImpl(long createdAt, ConfigExtras extras, j_2 primary, ma secondary, int version, int expectedVersion) {
        this.createdAt = createdAt;
        this.extras = extras;

        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public j_2 getPrimary() {
        return primary;
    }

    @Override
    public ma getSecondary() {
        return secondary;
    }
}
