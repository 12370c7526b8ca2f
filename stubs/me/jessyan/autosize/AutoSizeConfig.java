// Stand-in for AndroidAutoSize: accepts the screen-adaptation settings and adapts nothing.
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final UnitsManager unitsManager = new UnitsManager();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the flag; AndroidAutoSize stores it for screen-size calculation.
     */
    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        return this;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }
}
