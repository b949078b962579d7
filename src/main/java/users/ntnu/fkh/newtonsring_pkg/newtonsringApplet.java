/*
 * Applet entry point that builds a newtonsring model with this applet and its code base, takes the
 * model's simulation and view, and starts the simulation; the reset, initialize and stop calls are
 * forwarded to the model.
 */
package users.ntnu.fkh.newtonsring_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class newtonsringApplet extends LauncherApplet {
  static {
    OSPRuntime.loadExportTool = false;
  }

	/**
	 * Initialize the applet
	 */
	@Override
	public void init() {
		super.init();
		// Both the code-base-relative path and the bare model directory are registered, so model
		// resources resolve either way.
		ResourceLoader.addSearchPath(this.getCodeBase()+newtonsring._getModelDirectory());
		ResourceLoader.addSearchPath(newtonsring._getModelDirectory());
		// Construct model and simulation
		if ((this.getParentFrame() != null) && this.getParentFrame() instanceof Frame) { // Use the parent frame as the specified frame
			// With a parent frame present, it and the title "drawingFrame" go to the model
			// constructor; otherwise both are null.
			_model = new newtonsring("drawingFrame",this.getParentFrame(),this.getCodeBase(), this, null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		} else {
			_model = new newtonsring(null,null,    this.getCodeBase()    ,this, null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		// Start simulation
		_simulation.initEmersion();

	}

  @Override
  public void _reset() {
    _model._reset();
  }

  @Override
  public void _initialize() {
    _model._initialize();
  }

  @Override
  public void stop() {
    // Stopping the applet calls the model's exit handling.
    _model._onExit();
  }

}
