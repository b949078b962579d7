package users.ntnu.fkh.newtonsring_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class newtonsringSimulation extends Simulation {

  public newtonsringSimulation (newtonsring _simulatedModel, String _windowTitle, Frame _specifiedParentFrame, URL _jarBase, boolean _firstTime) {
    translatorUtil = new TranslatorUtilClass(this); // To help with the translations of texts
    videoUtil = new VideoUtilClass(); // To help with video capture
    try{ // Check if we are running within EJS
      // A missing property compares unequal to "true", so the check is false outside EJS.
      this.setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    }catch(Exception exc) { this.setUnderEjs(false); }
    setCodebase(_jarBase);
    this.setModel(_simulatedModel);
    // The model points back to this simulation before its view is built.
    _simulatedModel._simulation = this;

    // The model's _view field is assigned in the same expression that registers the view.
    this.setView(_simulatedModel._view=new newtonsringView(this, _windowTitle, _specifiedParentFrame)); // Create the view and bind it to the simulation
    // Only an applet captures the drawing frame; a standalone run skips this.
    if (_simulatedModel._isApplet()) _simulatedModel._getApplet().captureWindow(_simulatedModel, "drawingFrame");  //  Keep track of the drawingFrame frame
    this.setFPS(20);                            // Inform the new simulation of the view FPS
    this.setStepsPerDisplay(_simulatedModel._getStepsPerDisplay());        // Inform the new simulation of the model steps per view update
    // Autoplay is turned off in both branches. The first construction does it before reset(),
    // later ones after.
    if (_firstTime) {
      this.setAutoplay(false);
      this.reset();
    } else {
     this.reset();
     this.setAutoplay(false);
   }
  }

  /**
   * Return list of returned windows so a call to resetViewBounds()
   * may be sent to each window.
   */
  @Override
  public java.util.List<String> getWindowsList() {
    // drawingFrame is the only window, so it is the only one that gets its bounds reset.
    java.util.List<String> list = new ArrayList<String>();
    list.add("drawingFrame");
    return list;
  }

  /**
   * Return the descriptor of the main window (or empty)
   */
  @Override
  public String getMainWindow() {
    return "drawingFrame";
  }

  /**
   * Generated method for translation
   */
  @Override
  protected void setViewLocale() {
    // Each translateString falls back to the given literal when no translation exists. The quotes
    // are part of that default.
    getView().getElement("drawingFrame")
      .setProperty("title", translateString("View.drawingFrame.title","\"Frame\""))
      .setProperty("size", translateString("View.drawingFrame.size","\"758,378\""));
    getView().getElement("buttonsPanel");
    getView().getElement("resetButton")
      .setProperty("image", translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    getView().getElement("slider")
      .setProperty("format", translateString("View.slider.format","\"n=0.00\""));
    getView().getElement("slider2")
      .setProperty("format", translateString("View.slider2.format","\"r=0.0\""));
    getView().getElement("checkBox")
      .setProperty("text", translateString("View.checkBox.text","\"show\""));
    getView().getElement("panel");
    getView().getElement("drawingPanel3D");
    getView().getElement("sphere3D");
    getView().getElement("analyticSurface3D");
    getView().getElement("drawingPanel");
    getView().getElement("scalarField");
    getView().getElement("analyticCurve");
    // The superclass step runs after all elements have been fetched and given their properties.
    super.setViewLocale();
  }

}
