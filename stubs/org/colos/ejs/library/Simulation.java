// Stand-in for the simulation library: joins a model to its view. Nothing here plays the model.
package org.colos.ejs.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

public class Simulation {
  private static String pathToLibrary;
  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private AbstractModel model;
  private View view;
  private boolean underEjs, autoplay;
  private URL codebase;
  private double fps;
  private int stepsPerDisplay;

  public static void setPathToLibrary(String path) { pathToLibrary = path; }
  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setFPS(double fps) { this.fps = fps; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void setModel(AbstractModel model) { this.model = model; }
  public AbstractModel getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }

  public void reset() {
    model.reset();
    model.initialize();
    view.reset();
    model.update();
    view.update();
  }

  public void initialize() {
    model.initialize();
    model.update();
    view.update();
  }

  /** Takes the view's value of the variable into the model. */
  public void apply(String variable) {
    view.read(variable);
  }

  public void updateAfterModelAction() {
    model.update();
    view.update();
  }

  /**
   * Never playing in this stub, unlike the library's Simulation, which can run the model step by
   * step.
   */
  public boolean isPlaying() { return false; }
  public boolean isPaused() { return true; }

  public String translateString(String key, String defaultValue) {
    return defaultValue;
  }

  /** The program's main handles the flags it knows. */
  public void processArguments(String[] arguments) {}

  public void initEmersion() {
    view.update();
  }

  public List<String> getWindowsList() { return new ArrayList<String>(); }
  public String getMainWindow() { return ""; }
  protected void setViewLocale() {}
}
