package users.ntnu.fkh.newtonsring_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class newtonsring extends AbstractModel {
  static {
    ToolForData.setTool(new ToolForDataFull());
  }

  // Variable declaration
  public double range = 2.0, xmin = -range/2, xmax = range/2, ymin = -range/2, ymax = range/2, zmin = -range/2, zmax = range/2;
  public double t = 0, dt = 0.05,
    size = range/40, size2 = size/2, // sizes
    stroke = 2,
    pi = Math.PI,
    scale = 2.0;
  public int npt = 200;
  /**
   * The sphere radius is ten times the half range. With xmax 1 this gives R 10, R2 100 and zc 5.
   */
  public double R = xmax*10, R2 = R*R, zc = R/2;
  public int nx = 200, ny = nx;
  public double[][] data;
  /**
   * Both steps divide by nx-1, so ny must stay equal to nx. For 200 points over -1..1 the step is
   * 2/199, about 0.01005.
   */
  public double x, y, dx = (xmax-xmin)/(nx-1), dy = (ymax-ymin)/(nx-1), r2, d;
  /**
   * The wavelength equals the marker size, range/40 = 0.05, so k = 2*pi/0.05 is about 125.66.
   */
  public double lambda = size, k = 2*pi/lambda, Z = 255, n = 1, alpha;
  public boolean show = true;
  public int nlevel = 200;
  public int nn;
  public double r = xmax/2, d2;
  private boolean _isEnabled_constraints1 = true;

  // Methods for conditional isEnabled in variables

  public void _setPageEnabled(String _theViewChoice, boolean enabled) {
    // The only page this model knows is "FixRel Page"; other names only print a warning.
    boolean found = false;
    if ("FixRel Page".equals(_theViewChoice)) {
      found = true;
      _isEnabled_constraints1 = enabled;
    }
    if (!found) System.out.println("_setPageEnabled() warning. Page not found: " + _theViewChoice);
  }

  // Original class events

  public void _constraints1() {
    // The data array must already hold nx by ny cells. Only reset() allocates it, so this must not
    // run before reset() or after _freeMemory().
    for(int ix = 0; ix < nx; ix++) {
      for(int iy = 0; iy < ny; iy++) {
        x = xmin + ix*dx;
        y = ymin + iy*dy;
        r2 = x*x+y*y;
        // This check keeps the square root real. On the default grid r2 is at most 2, well below
        // R*R = 100.
        if (r2 < R*R) {
          // Gap between the sphere and the tangent plane at this radius. For r2 = 1, d = 10 -
          // sqrt(99), about 0.0501.
          d = R -Math.sqrt(R*R-r2);
          // The phase grows with twice the gap times n. At the centre d is 0, so the pattern
          // starts dark.
          alpha = Math.sin(k*2*n*d);
        } else {
          alpha = 0;
        }
        // Squaring the sine keeps every cell between 0 and 1.
        data[ix][iy] = alpha*alpha;
      }
    }
    // Gap at the slider radius r. The default r 0.5 gives 10 - sqrt(99.75), about 0.0125. If r
    // exceeds R the result is NaN.
    d2 = R -Math.sqrt(R*R-r*r);
  }

  public void _method_for_resetButton_action() {
_reset();
  }

  public double _method_for_drawingPanel3D_minimumX() {
// The 3D box is the model range scaled by scale, so it runs from -2 to 2 by default.
return xmin*scale;
  }

  public double _method_for_drawingPanel3D_maximumX() {
return xmax*scale;
  }

  public double _method_for_drawingPanel3D_minimumY() {
return ymin*scale;
  }

  public double _method_for_drawingPanel3D_maximumY() {
return ymax*scale;
  }

  public double _method_for_drawingPanel3D_minimumZ() {
return zmin*scale;
}

  public double _method_for_drawingPanel3D_maximumZ() {
return zmax*scale;
}

  public double _method_for_drawingPanel3D_cameraDistanceToScreen() {
return 5*scale;
}

  public double _method_for_sphere3D_z() {
// The centre sits at 8 and the radius is 10, so the lowest point is at -2, the bottom of the
// scaled box.
return xmax*(10-scale);
  }

  public double _method_for_sphere3D_radius() {
return xmax*10;
  }

  public double _method_for_analyticSurface3D_max1() {
return 2*pi;
  }

  public double _method_for_analyticCurve_max() {
return 2*pi;
  }

  // ---------------------------
  // Remaining code
  // ---------------------------

  /**
   * Get the number of model steps per display update
   * @return int
   */
  public int _getStepsPerDisplay() {
    return 1;
  }

  /**
   * Get the model's XML file, as used by the internal EJS ModelLoader
   * @return String
   */
  public static String _getEjsModel() {
    return "users/ntnu/fkh/newtonsring.xml";
  }

  /**
   * Get the model's main directory, as used by the internal EJS Launcher
   * @return String
   */
  public static String _getModelDirectory() {
    return "users/ntnu/fkh/";
  }

  /**
   * Get a set with all required EJS external libraries
   * @return Set<String>
   */
  public static Set<String> _getEjsResources() {
    return new HashSet<String>();
  }

  /**
   * Main method
   * @param _theArguments String[]
   */
  public static void main(String[] _theArguments) {
    String laf = null;
    boolean decorated = true;
    if (_theArguments!=null) {
      for(int i = 0; i < _theArguments.length; i++) {
        if(_theArguments[i].equals("-_lookAndFeel")) {
          // The argument after the flag, if any, is taken as the look-and-feel name.
          if(i+1 < _theArguments.length) laf = _theArguments[++i];
        } else if(_theArguments[i].equals("-_decorateWindows")) {
          decorated = true;
        } else if(_theArguments[i].equals("-_doNotDecorateWindows")) {
          decorated = false;
        }
      }
    }
    if(laf!=null) OSPRuntime.setLookAndFeel(decorated, laf);
    ResourceLoader.addSearchPath(_getModelDirectory());
    boolean pathToLibrarySet = false;
    try {
      if(System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("D:/EJS_4.2/bin/config/");
        pathToLibrarySet = true;
      }
    } catch (Exception e) {
    }
    try { // Use the screen given by the "screen" system property, if any
      // A missing or non-numeric property makes parseInt throw. The exception is ignored, so the
      // default screen is kept.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception ex) { 
    }
    if(!pathToLibrarySet) Simulation.setPathToLibrary("D:/EJS_4.2/bin/config/");
    new newtonsring(_theArguments); // Construct the model with null parent window
  }

  /**
   * Constructor with no arguments
   */
  public newtonsring() {
    this(null, null, null, null, null, false);
  }

  /**
   * Constructor with program arguments
   * @param _theArguments String[]
   */
  public newtonsring(String[] _theArguments) {
    this(null, null, null, null, _theArguments, true);
  }

  /**
   * Constructor with program arguments
   * @param _theApplet LauncherApplet
   */
  public newtonsring(String _windowTitle, Frame _specifiedParentFrame, URL _jarBase, LauncherApplet _theApplet, String[] _theArguments, boolean _firstTime) {
    __theArguments = _theArguments;
    __theApplet = _theApplet;
    // Choose system number format
    NumberFormat nf = NumberFormat.getInstance();
    if (nf instanceof DecimalFormat) {
       java.text.DecimalFormatSymbols sym = ((DecimalFormat) nf).getDecimalFormatSymbols();
       sym.setDecimalSeparator('.');
     }
     // Generate the simulation and view
     _simulation = new newtonsringSimulation(this, _windowTitle, _specifiedParentFrame, _jarBase, _firstTime);
     // The simulation constructor has already created the view, so this cast reads that same
     // object.
     _view = (newtonsringView) _simulation.getView();
     _simulation.processArguments(_theArguments);
  }

  /**
   * Gets the view.
   *
   * @return the view
   */
  @Override
  public View getView() {
    return _view;
  }

  /**
   * Gets the simulation.
   *
   * @return the simulation
   */
  @Override
  public Simulation getSimulation() {
    return _simulation;
  }

  /**
   * Resets the initial conditions of the external applications.
   */
  @Override
  public void _resetSolvers() {
    _external.resetIC();
  }

  /**
   * Get the initialization command in external model
   * @param _externalName String
   */
  public String _externalInitCommand(String _externalName) {
    return null;
  }

  /**
   * Set the values reference to the main model in external model
   * @param bIC boolean
   * @param _externalApp ExternalApp
   */
  public void _externalSetValues(boolean bIC, ExternalApp _externalApp) {
  }

  /**
   * Get values in external model referred to main model
   * @param _externalApp ExternalApp
   */
  public void _externalGetValues(boolean bIC, ExternalApp _externalApp) {
  }

  /**
   * Simulation, view and external applications
   */
  public newtonsringSimulation _simulation = null;
  public newtonsringView _view = null;
  public newtonsring _model = this;
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  /**
   * Fields are reassigned in dependency order: R needs xmax, and k needs lambda. Changing the
   * order would leave stale derived values.
   */
  public void reset() {
    _isEnabled_constraints1 = true;
    range = 2.0;
    xmin = -range/2;
    xmax = range/2;
    ymin = -range/2;
    ymax = range/2;
    zmin = -range/2;
    zmax = range/2;
    t = 0;
    dt = 0.05;
    size = range/40;
    size2 = size/2;
    stroke = 2;
    pi = Math.PI;
    scale = 2.0;
    npt = 200;
    R = xmax*10;
    R2 = R*R;
    zc = R/2;
    nx = 200;
    ny = nx;
    // The grid is rebuilt here on every reset, sized nx by nx.
    data = new double[nx][nx];
    dx = (xmax-xmin)/(nx-1);
    dy = (ymax-ymin)/(nx-1);
    lambda = size;
    k = 2*pi/lambda;
    Z = 255;
    n = 1;
    show = true;
    nlevel = 200;
    r = xmax/2;
  }

  public void initialize() {
    _resetSolvers();
  }

  /**
   * step() does nothing. The picture changes only when update() recomputes it from the current
   * parameters.
   */
  public void step() {}

  public void update() {
    // The whole field is recomputed on every display update while the page is enabled.
    if (_isEnabled_constraints1) _constraints1();
  }

  public void _freeMemory() {
    // After this, update() would fail on the null array until reset() allocates it again.
    data = null;
    System.gc();
  }

}
