// Stand-in for the simulation library: the base of a model, joined to its simulation and view.
package org.colos.ejs.library;

import java.awt.Window;

public abstract class AbstractModel {
  public String[] __theArguments;
  public LauncherApplet __theApplet;

  public abstract View getView();
  public abstract Simulation getSimulation();
  public abstract void reset();
  public abstract void initialize();
  public abstract void update();
  public abstract void _freeMemory();
  public abstract void _resetSolvers();

  public void _reset() {
    getSimulation().reset();
  }

  public void _initialize() {
    getSimulation().initialize();
  }

  /** Disposes the view's windows, then frees the model's memory. */
  public void _onExit() {
    for (String window : getSimulation().getWindowsList()) {
      Object object = getView().getElement(window).getObject();
      if (object instanceof Window) ((Window) object).dispose();
    }
    _freeMemory();
  }

  public boolean _isApplet() {
    return __theApplet != null;
  }

  public LauncherApplet _getApplet() {
    return __theApplet;
  }
}
