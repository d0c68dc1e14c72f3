/*
 * Stand-in for the screen-adaptation library me.jessyan.autosize, which no registry serves: it
 * keeps the settings that App.configureAutoSize gives and scales nothing.
 */
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
  private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
  private final UnitsManager unitsManager = new UnitsManager();
  private boolean baseOnWidth = true;

  public static AutoSizeConfig getInstance() {
    return INSTANCE;
  }

  public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
    this.baseOnWidth = baseOnWidth;
    return this;
  }

  public UnitsManager getUnitsManager() {
    return unitsManager;
  }
}
