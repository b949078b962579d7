/*
 * Builds and runs the window for the newtonsring model. The window has a 3D panel with a partial
 * sphere and an optional cylinder wall, and a 2D panel with the model's grid data as a grayscale
 * field and an optional circle. A bar below holds a reset button, two sliders and a check box. The
 * constructor registers the simulation and model as targets, resets the model and builds the
 * elements on the Swing event thread, then adds one listener per model variable. Values go from
 * model to view in propagateValues and from view to model, one variable at a time, in
 * read(String). A per-variable flag shared by read, propagateValues, blockVariable and reset keeps
 * the model from overwriting a variable while that variable is blocked.
 */
package users.ntnu.fkh.newtonsring_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.display3d.ControlAnalyticSurface3D;
import org.colos.ejs.library.control.display3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.display3d.ControlElement3DSphere;
import org.colos.ejs.library.control.drawables.ControlScalarField;
import org.colos.ejs.library.control.drawables.Plot2DWrapper;
import org.colos.ejs.library.control.drawing2d.ControlAnalyticCurve2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.ElementSphere;
import org.opensourcephysics.display3d.core.Group;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementPolygon;

/**
 * Links each public field of the model to a view variable of the same name and holds typed handles
 * to the Swing and drawing objects that createControl builds. Property strings refer to the model
 * either by a bare variable name such as xmin or npt, or by a percent-wrapped call to a _model
 * method. So renaming a model field means changing the matching string in createControl, read,
 * propagateValues, blockVariable, the listener list and the flag list together.
 */
class newtonsringView extends EjsControl implements View {

  /**
   * Supplies the playing and paused state that propagateValues publishes, and the translateString
   * lookups used for the frame title, the reset image, the slider formats and the check box text.
   */
  private newtonsringSimulation _simulation;
  /**
   * Set once in the constructor by casting the simulation's model. From then on read and
   * propagateValues reach its public fields directly. The constructor also registers it under the
   * target name _model, which is the name the action and percent-wrapped property strings use,
   * such as _model._onExit().
   */
  private newtonsring _model;

  // --------------------------
  // 2D Variable Declaration
  // --------------------------

// Variables of drawingFrame (type Component)
/** drawingFrame 
  @property java.lang.String _ejs_SecondAction_ updateAfterModelAction()
  @property java.lang.String exit true
  @property java.lang.String onExit _model._onExit()
  @property java.lang.String waitForReset true
  @property java.lang.String title "Frame" 
  @property java.lang.String layout border 
  @property java.lang.String visible true 
  @property java.lang.String location 1,80 
  @property java.lang.String size "758,378" 
*/
  public Component drawingFrame;
// Variables of buttonsPanel (type JPanel)
/** buttonsPanel 
  @property java.lang.String _ejs_SecondAction_ updateAfterModelAction()
  @property java.lang.String position south 
  @property java.lang.String parent drawingFrame
  @property java.lang.String layout HBOX 
  @property java.lang.String borderType LOWERED_ETCHED 
*/
  public JPanel buttonsPanel;
// Variables of resetButton (type JButton)
/** resetButton 
  @property java.lang.String _ejs_SecondAction_ updateAfterModelAction()
  @property java.lang.String parent buttonsPanel
  @property java.lang.String image "/org/opensourcephysics/resources/controls/images/reset.gif" 
  @property java.lang.String action _model._method_for_resetButton_action()
*/
  public JButton resetButton;
// Variables of slider (type JSliderDouble)
/** slider 
  @property java.lang.String _ejs_SecondAction_ updateAfterModelAction()
  @property java.lang.String parent buttonsPanel
  @property java.lang.String variable n
  @property java.lang.String minimum 1
  @property java.lang.String maximum 2
  @property java.lang.String format "n=0.00" 
*/
  public JSliderDouble slider;
// Variables of slider2 (type JSliderDouble)
/** slider2 
  @property java.lang.String _ejs_SecondAction_ updateAfterModelAction()
  @property java.lang.String parent buttonsPanel
  @property java.lang.String variable r
  @property java.lang.String minimum 0.0
  @property java.lang.String maximum xmax
  @property java.lang.String format "r=0.0" 
*/
  public JSliderDouble slider2;
// Variables of checkBox (type JCheckBox)
/** checkBox 
  @property java.lang.String _ejs_SecondAction_ updateAfterModelAction()
  @property java.lang.String parent buttonsPanel
  @property java.lang.String variable show
  @property java.lang.String text "show" 
*/
  public JCheckBox checkBox;
// Variables of panel (type JPanel)
/** panel 
  @property java.lang.String _ejs_SecondAction_ updateAfterModelAction()
  @property java.lang.String position north 
  @property java.lang.String parent drawingFrame
  @property java.lang.String layout HBOX 
*/
  public JPanel panel;
// Variables of drawingPanel3D (type DrawingPanel3D)
/** drawingPanel3D 
  @property java.lang.String _ejs_SecondAction_ updateAfterModelAction()
  @property java.lang.String position west 
  @property java.lang.String parent panel
  @property java.lang.String minimumX %_model._method_for_drawingPanel3D_minimumX()%
  @property java.lang.String maximumX %_model._method_for_drawingPanel3D_maximumX()%
  @property java.lang.String minimumY %_model._method_for_drawingPanel3D_minimumY()%
  @property java.lang.String maximumY %_model._method_for_drawingPanel3D_maximumY()%
  @property java.lang.String minimumZ %_model._method_for_drawingPanel3D_minimumZ()%
  @property java.lang.String maximumZ %_model._method_for_drawingPanel3D_maximumZ()%
  @property java.lang.String cameraAzimuth 0.21999999999999997
  @property java.lang.String cameraAltitude -0.7551182848241949
  @property java.lang.String cameraFocusX 0.0
  @property java.lang.String cameraFocusY 0.0
  @property java.lang.String cameraFocusZ 0.0
  @property java.lang.String cameraRotation 0.0
  @property java.lang.String cameraDistanceToScreen %_model._method_for_drawingPanel3D_cameraDistanceToScreen()%
*/
  public DrawingPanel3D drawingPanel3D;
// Variables of sphere3D (type ElementSphere)
/** sphere3D 
  @property java.lang.String _ejs_SecondAction_ updateAfterModelAction()
  @property java.lang.String parent drawingPanel3D
  @property java.lang.String z %_model._method_for_sphere3D_z()%
  @property java.lang.String radius %_model._method_for_sphere3D_radius()%
  @property java.lang.String minimumAngleV -70
  @property java.lang.String maximumAngleV -90
  @property java.lang.String lineColor BLACK
  @property java.lang.String fillColor 128,128,128,128
  @property java.lang.String resolution 1,36,12 
*/
  public ElementSphere sphere3D;
// Variables of analyticSurface3D (type Group)
/** analyticSurface3D 
  @property java.lang.String _ejs_SecondAction_ updateAfterModelAction()
  @property java.lang.String parent drawingPanel3D
  @property java.lang.String points1 npt
  @property java.lang.String min1 0
  @property java.lang.String max1 %_model._method_for_analyticSurface3D_max1()%
  @property java.lang.String variable1 c
  @property java.lang.String points2 2
  @property java.lang.String min2 0
  @property java.lang.String max2 d2
  @property java.lang.String variable2 h
  @property java.lang.String functionx r*Math.cos(c)
  @property java.lang.String functiony r*Math.sin(c)
  @property java.lang.String functionz zmin*scale+h
  @property java.lang.String javaSyntax true
  @property java.lang.String lineColor BLUE
  @property java.lang.String fillColor BLUE
  @property java.lang.String visible show 
*/
  public Group analyticSurface3D;
// Variables of drawingPanel (type DrawingPanel2D)
/** drawingPanel 
  @property java.lang.String _ejs_SecondAction_ updateAfterModelAction()
  @property java.lang.String position center 
  @property java.lang.String parent panel
  @property java.lang.String autoscaleX false
  @property java.lang.String autoscaleY false
  @property java.lang.String minimumX xmin
  @property java.lang.String maximumX xmax
  @property java.lang.String minimumY ymin
  @property java.lang.String maximumY ymax
  @property java.lang.String square true 
*/
  public DrawingPanel2D drawingPanel;
// Variables of scalarField (type Plot2DWrapper)
/** scalarField 
  @property java.lang.String _ejs_SecondAction_ updateAfterModelAction()
  @property java.lang.String parent drawingPanel
  @property java.lang.String z data
  @property java.lang.String autoscaleZ true
  @property java.lang.String minimumZ 0
  @property java.lang.String maximumZ 1
  @property java.lang.String minimumX xmin
  @property java.lang.String maximumX xmax
  @property java.lang.String minimumY ymin
  @property java.lang.String maximumY ymax
  @property java.lang.String plotType INTERPOLATED
  @property java.lang.String levels nlevel
  @property java.lang.String colormode GRAYSCALE
  @property java.lang.String showgrid false 
*/
  public Plot2DWrapper scalarField;
// Variables of analyticCurve (type ElementPolygon)
/** analyticCurve 
  @property java.lang.String _ejs_SecondAction_ updateAfterModelAction()
  @property java.lang.String parent drawingPanel
  @property java.lang.String points npt
  @property java.lang.String min 0
  @property java.lang.String max %_model._method_for_analyticCurve_max()%
  @property java.lang.String variable c
  @property java.lang.String functionx r*Math.cos(c)
  @property java.lang.String functiony r*Math.sin(c)
  @property java.lang.String javaSyntax true
  @property java.lang.String visible show
  @property java.lang.String lineColor BLUE 
*/
  public ElementPolygon analyticCurve;

  /**
   * One flag per model variable, all starting true. blockVariable clears a flag and read sets it
   * again once that variable's value has been copied into the model. propagateValues pushes a
   * model value to the view only while its flag is true, so a blocked control keeps its own value
   * instead of being overwritten on each refresh. reset sets every flag back to true.
   */
  private boolean __range_canBeChanged__ = true, __xmin_canBeChanged__ = true, __xmax_canBeChanged__ = true,
  __ymin_canBeChanged__ = true, __ymax_canBeChanged__ = true, __zmin_canBeChanged__ = true,
  __zmax_canBeChanged__ = true, __t_canBeChanged__ = true, __dt_canBeChanged__ = true,
  __size_canBeChanged__ = true, __size2_canBeChanged__ = true, __stroke_canBeChanged__ = true,
  __pi_canBeChanged__ = true, __scale_canBeChanged__ = true, __npt_canBeChanged__ = true,
  __R_canBeChanged__ = true, __R2_canBeChanged__ = true, __zc_canBeChanged__ = true,
  __nx_canBeChanged__ = true, __ny_canBeChanged__ = true, __data_canBeChanged__ = true,
  __x_canBeChanged__ = true, __y_canBeChanged__ = true, __dx_canBeChanged__ = true,
  __dy_canBeChanged__ = true, __r2_canBeChanged__ = true, __d_canBeChanged__ = true,
  __lambda_canBeChanged__ = true, __k_canBeChanged__ = true, __Z_canBeChanged__ = true,
  __n_canBeChanged__ = true, __alpha_canBeChanged__ = true, __show_canBeChanged__ = true,
  __nlevel_canBeChanged__ = true, __nn_canBeChanged__ = true, __r_canBeChanged__ = true,
  __d2_canBeChanged__ = true;

  /* --------------------
     Constructor
     -------------------- */
  public newtonsringView (newtonsringSimulation _simulation, String _name, Frame _frame) {
    // The superclass receives the simulation, the view name and the parent frame before any model
    // access, because addTarget, setValue and the element calls below all work on state that the
    // superclass sets up.
    super(_simulation, _name, _frame);

// Both references are stored before anything else uses them: createControl, read and
// propagateValues all go through _simulation or _model.
this._simulation = _simulation;
_model = (newtonsring) _simulation.getModel();
// The names passed here, _simulation and _model, must match the prefixes used in the property
// strings, for example onExit "_model._onExit()" and minimumX
// "%_model._method_for_drawingPanel3D_minimumX()%". Otherwise those strings have no object to
// call.
addTarget("_simulation",_simulation);    
addTarget("_model",_model);    
// The model is reset before the view is initialized and filled. The first update below then
// publishes the model's starting values rather than whatever its fields held before.
_model.reset();

    // initialize the View and its response to changes
    initialize();
    // Simulation updates stay switched off from here until the second update below. Building the
    // elements and filling them for the first time therefore run with that setting false, and it
    // is switched back on only when the view is complete.
    setUpdateSimulation(false);
    
		// Uses the jnlp.codebase system property as the user codebase. When the property is unset,
		// System.getProperty returns null and new URL(null) throws MalformedURLException. That
		// exception, or any other, is caught and ignored, so the view still starts without a
		// codebase being set.
		try {
				setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch (Exception exc) { /* Ignore exception */ }

    // update to the latest values
    update();
    // create the control elements
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
      // must create the element in the dispatch thread
      try {
        // Swing components must be created on the event dispatch thread. invokeAndWait blocks the
        // constructor until createControl has finished there, so the update and listener
        // registration that follow see the finished elements. On the event thread itself
        // createControl is called directly, since invokeAndWait cannot be used from that thread.
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() { createControl(); }
        });
      } catch (InvocationTargetException ite) {
        // An exception thrown inside createControl arrives wrapped in InvocationTargetException.
        // It is only printed, and construction goes on with whatever elements were added.
        ite.printStackTrace();
      } catch (InterruptedException ie) {
        // An interrupt while waiting is likewise printed and not rethrown.
        ie.printStackTrace();
      }
    } 
    addElementsMenuEntries();
    // update to the latest values
    update();
    // Switched on again only after the second update, so the view's first full refresh of the new
    // elements happens with simulation updates still off.
    setUpdateSimulation(true);
    // Adds one listener per model variable, in the same order as the flags and the read branches.
    // Each listener's action string calls apply with that variable's own name. A new model
    // variable needs an entry here as well as in read, propagateValues, blockVariable and reset.
    addListener("range","apply(\"range\")"); 
    addListener("xmin","apply(\"xmin\")"); 
    addListener("xmax","apply(\"xmax\")"); 
    addListener("ymin","apply(\"ymin\")"); 
    addListener("ymax","apply(\"ymax\")"); 
    addListener("zmin","apply(\"zmin\")"); 
    addListener("zmax","apply(\"zmax\")"); 
    addListener("t","apply(\"t\")"); 
    addListener("dt","apply(\"dt\")"); 
    addListener("size","apply(\"size\")"); 
    addListener("size2","apply(\"size2\")"); 
    addListener("stroke","apply(\"stroke\")"); 
    addListener("pi","apply(\"pi\")"); 
    addListener("scale","apply(\"scale\")"); 
    addListener("npt","apply(\"npt\")"); 
    addListener("R","apply(\"R\")"); 
    addListener("R2","apply(\"R2\")"); 
    addListener("zc","apply(\"zc\")"); 
    addListener("nx","apply(\"nx\")"); 
    addListener("ny","apply(\"ny\")"); 
    addListener("data","apply(\"data\")"); 
    addListener("x","apply(\"x\")"); 
    addListener("y","apply(\"y\")"); 
    addListener("dx","apply(\"dx\")"); 
    addListener("dy","apply(\"dy\")"); 
    addListener("r2","apply(\"r2\")"); 
    addListener("d","apply(\"d\")"); 
    addListener("lambda","apply(\"lambda\")"); 
    addListener("k","apply(\"k\")"); 
    addListener("Z","apply(\"Z\")"); 
    addListener("n","apply(\"n\")"); 
    addListener("alpha","apply(\"alpha\")"); 
    addListener("show","apply(\"show\")"); 
    addListener("nlevel","apply(\"nlevel\")"); 
    addListener("nn","apply(\"nn\")"); 
    addListener("r","apply(\"r\")"); 
    addListener("d2","apply(\"d2\")"); 
  }

  /**
   * Left empty: the no-argument form copies nothing, and model values change only through
   * read(String), one variable at a time.
   */
  public void read () {
  }

  /**
   * Copies the current view value of the named variable into the matching model field, then sets
   * that variable's flag true so propagateValues pushes it again. Each branch compares with equals
   * on a constant, so a null or unknown name matches nothing and leaves the model unchanged. Names
   * are case-sensitive: "R" and "r", "r2" and "R2", and "Z" and "z" are different variables.
   */
  public void read (String _variable) {
    // Worked example: read("range") runs only this branch. It stores getDouble("range") into
    // _model.range and unblocks range; the other 36 tests all fail.
    if ("range".equals(_variable)) { _model.range = getDouble("range"); __range_canBeChanged__ = true; }
    if ("xmin".equals(_variable)) { _model.xmin = getDouble("xmin"); __xmin_canBeChanged__ = true; }
    if ("xmax".equals(_variable)) { _model.xmax = getDouble("xmax"); __xmax_canBeChanged__ = true; }
    if ("ymin".equals(_variable)) { _model.ymin = getDouble("ymin"); __ymin_canBeChanged__ = true; }
    if ("ymax".equals(_variable)) { _model.ymax = getDouble("ymax"); __ymax_canBeChanged__ = true; }
    if ("zmin".equals(_variable)) { _model.zmin = getDouble("zmin"); __zmin_canBeChanged__ = true; }
    if ("zmax".equals(_variable)) { _model.zmax = getDouble("zmax"); __zmax_canBeChanged__ = true; }
    if ("t".equals(_variable)) { _model.t = getDouble("t"); __t_canBeChanged__ = true; }
    if ("dt".equals(_variable)) { _model.dt = getDouble("dt"); __dt_canBeChanged__ = true; }
    if ("size".equals(_variable)) { _model.size = getDouble("size"); __size_canBeChanged__ = true; }
    if ("size2".equals(_variable)) { _model.size2 = getDouble("size2"); __size2_canBeChanged__ = true; }
    if ("stroke".equals(_variable)) { _model.stroke = getDouble("stroke"); __stroke_canBeChanged__ = true; }
    if ("pi".equals(_variable)) { _model.pi = getDouble("pi"); __pi_canBeChanged__ = true; }
    if ("scale".equals(_variable)) { _model.scale = getDouble("scale"); __scale_canBeChanged__ = true; }
    // npt, nx, ny, nlevel and nn are read with getInt, show with getBoolean, and data as an array.
    // Every other variable is read as a double, so the getter used must match the model field's
    // type.
    if ("npt".equals(_variable)) { _model.npt = getInt("npt"); __npt_canBeChanged__ = true; }
    if ("R".equals(_variable)) { _model.R = getDouble("R"); __R_canBeChanged__ = true; }
    if ("R2".equals(_variable)) { _model.R2 = getDouble("R2"); __R2_canBeChanged__ = true; }
    if ("zc".equals(_variable)) { _model.zc = getDouble("zc"); __zc_canBeChanged__ = true; }
    if ("nx".equals(_variable)) { _model.nx = getInt("nx"); __nx_canBeChanged__ = true; }
    if ("ny".equals(_variable)) { _model.ny = getInt("ny"); __ny_canBeChanged__ = true; }
    // The grid is copied element by element into the model's existing array, which is not
    // replaced. Only the overlap of the two shapes is copied. For example, a new 3x5 array into a
    // model array of 2x4 copies rows 0 to 1 and columns 0 to 3, and leaves model cells beyond a
    // shorter new row unchanged.
    if ("data".equals(_variable)) {
				double[][] _newData = (double[][]) getValue("data").getObject();
				int _data0Length = _newData.length;
				if(_data0Length>_model.data.length) _data0Length = _model.data.length;
				for(int _data0=0; _data0<_data0Length; _data0++) {
        		int _data1Length = _newData[_data0].length;
        		// Each row is clipped separately, so uneven rows are handled: a new row of length
        		// 2 against a model row of length 4 writes only the first two cells.
        		if(_data1Length>_model.data[_data0].length) _data1Length = _model.data[_data0].length;
					for(int _data1=0; _data1<_data1Length; _data1++)
						_model.data[_data0][_data1] = _newData[_data0][_data1];
				}
      // The flag is set true only after the whole copy, for the same reason as in the single-value
      // branches.
      __data_canBeChanged__ = true;
    }
    if ("x".equals(_variable)) { _model.x = getDouble("x"); __x_canBeChanged__ = true; }
    if ("y".equals(_variable)) { _model.y = getDouble("y"); __y_canBeChanged__ = true; }
    if ("dx".equals(_variable)) { _model.dx = getDouble("dx"); __dx_canBeChanged__ = true; }
    if ("dy".equals(_variable)) { _model.dy = getDouble("dy"); __dy_canBeChanged__ = true; }
    if ("r2".equals(_variable)) { _model.r2 = getDouble("r2"); __r2_canBeChanged__ = true; }
    if ("d".equals(_variable)) { _model.d = getDouble("d"); __d_canBeChanged__ = true; }
    if ("lambda".equals(_variable)) { _model.lambda = getDouble("lambda"); __lambda_canBeChanged__ = true; }
    if ("k".equals(_variable)) { _model.k = getDouble("k"); __k_canBeChanged__ = true; }
    if ("Z".equals(_variable)) { _model.Z = getDouble("Z"); __Z_canBeChanged__ = true; }
    if ("n".equals(_variable)) { _model.n = getDouble("n"); __n_canBeChanged__ = true; }
    if ("alpha".equals(_variable)) { _model.alpha = getDouble("alpha"); __alpha_canBeChanged__ = true; }
    if ("show".equals(_variable)) { _model.show = getBoolean("show"); __show_canBeChanged__ = true; }
    if ("nlevel".equals(_variable)) { _model.nlevel = getInt("nlevel"); __nlevel_canBeChanged__ = true; }
    if ("nn".equals(_variable)) { _model.nn = getInt("nn"); __nn_canBeChanged__ = true; }
    if ("r".equals(_variable)) { _model.r = getDouble("r"); __r_canBeChanged__ = true; }
    if ("d2".equals(_variable)) { _model.d2 = getDouble("d2"); __d2_canBeChanged__ = true; }
  }

  /**
   * Pushes model values out to the view. It always sets _isPlaying and _isPaused from the
   * simulation, then each model field whose flag is true. A variable cleared by blockVariable is
   * skipped until read or reset sets its flag again, so a value being changed in a control is not
   * pushed back over by the model.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());    
    setValue("_isPaused",_simulation.isPaused());    
    if (__range_canBeChanged__) setValue("range",_model.range);
    if (__xmin_canBeChanged__) setValue("xmin",_model.xmin);
    if (__xmax_canBeChanged__) setValue("xmax",_model.xmax);
    if (__ymin_canBeChanged__) setValue("ymin",_model.ymin);
    if (__ymax_canBeChanged__) setValue("ymax",_model.ymax);
    if (__zmin_canBeChanged__) setValue("zmin",_model.zmin);
    if (__zmax_canBeChanged__) setValue("zmax",_model.zmax);
    if (__t_canBeChanged__) setValue("t",_model.t);
    if (__dt_canBeChanged__) setValue("dt",_model.dt);
    if (__size_canBeChanged__) setValue("size",_model.size);
    if (__size2_canBeChanged__) setValue("size2",_model.size2);
    if (__stroke_canBeChanged__) setValue("stroke",_model.stroke);
    if (__pi_canBeChanged__) setValue("pi",_model.pi);
    if (__scale_canBeChanged__) setValue("scale",_model.scale);
    if (__npt_canBeChanged__) setValue("npt",_model.npt);
    if (__R_canBeChanged__) setValue("R",_model.R);
    if (__R2_canBeChanged__) setValue("R2",_model.R2);
    if (__zc_canBeChanged__) setValue("zc",_model.zc);
    if (__nx_canBeChanged__) setValue("nx",_model.nx);
    if (__ny_canBeChanged__) setValue("ny",_model.ny);
    // Passes the model's array object itself. If read copies changes back later, they go into that
    // same array, as read keeps the model's array and copies element by element.
    if (__data_canBeChanged__) setValue("data",_model.data);
    if (__x_canBeChanged__) setValue("x",_model.x);
    if (__y_canBeChanged__) setValue("y",_model.y);
    if (__dx_canBeChanged__) setValue("dx",_model.dx);
    if (__dy_canBeChanged__) setValue("dy",_model.dy);
    if (__r2_canBeChanged__) setValue("r2",_model.r2);
    if (__d_canBeChanged__) setValue("d",_model.d);
    if (__lambda_canBeChanged__) setValue("lambda",_model.lambda);
    if (__k_canBeChanged__) setValue("k",_model.k);
    if (__Z_canBeChanged__) setValue("Z",_model.Z);
    if (__n_canBeChanged__) setValue("n",_model.n);
    if (__alpha_canBeChanged__) setValue("alpha",_model.alpha);
    if (__show_canBeChanged__) setValue("show",_model.show);
    if (__nlevel_canBeChanged__) setValue("nlevel",_model.nlevel);
    if (__nn_canBeChanged__) setValue("nn",_model.nn);
    if (__r_canBeChanged__) setValue("r",_model.r);
    if (__d2_canBeChanged__) setValue("d2",_model.d2);
  }

  /**
   * Clears the flag of the named variable so that propagateValues stops sending the model's value
   * for it. Only read of the same name or reset undoes this. Unknown or null names change nothing,
   * because each test is equals on a constant.
   */
  public void blockVariable (String _variable) {
    if ("range".equals(_variable)) __range_canBeChanged__ = false;
    if ("xmin".equals(_variable)) __xmin_canBeChanged__ = false;
    if ("xmax".equals(_variable)) __xmax_canBeChanged__ = false;
    if ("ymin".equals(_variable)) __ymin_canBeChanged__ = false;
    if ("ymax".equals(_variable)) __ymax_canBeChanged__ = false;
    if ("zmin".equals(_variable)) __zmin_canBeChanged__ = false;
    if ("zmax".equals(_variable)) __zmax_canBeChanged__ = false;
    if ("t".equals(_variable)) __t_canBeChanged__ = false;
    if ("dt".equals(_variable)) __dt_canBeChanged__ = false;
    if ("size".equals(_variable)) __size_canBeChanged__ = false;
    if ("size2".equals(_variable)) __size2_canBeChanged__ = false;
    if ("stroke".equals(_variable)) __stroke_canBeChanged__ = false;
    if ("pi".equals(_variable)) __pi_canBeChanged__ = false;
    if ("scale".equals(_variable)) __scale_canBeChanged__ = false;
    if ("npt".equals(_variable)) __npt_canBeChanged__ = false;
    if ("R".equals(_variable)) __R_canBeChanged__ = false;
    if ("R2".equals(_variable)) __R2_canBeChanged__ = false;
    if ("zc".equals(_variable)) __zc_canBeChanged__ = false;
    if ("nx".equals(_variable)) __nx_canBeChanged__ = false;
    if ("ny".equals(_variable)) __ny_canBeChanged__ = false;
    if ("data".equals(_variable)) __data_canBeChanged__ = false;
    if ("x".equals(_variable)) __x_canBeChanged__ = false;
    if ("y".equals(_variable)) __y_canBeChanged__ = false;
    if ("dx".equals(_variable)) __dx_canBeChanged__ = false;
    if ("dy".equals(_variable)) __dy_canBeChanged__ = false;
    if ("r2".equals(_variable)) __r2_canBeChanged__ = false;
    if ("d".equals(_variable)) __d_canBeChanged__ = false;
    if ("lambda".equals(_variable)) __lambda_canBeChanged__ = false;
    if ("k".equals(_variable)) __k_canBeChanged__ = false;
    if ("Z".equals(_variable)) __Z_canBeChanged__ = false;
    if ("n".equals(_variable)) __n_canBeChanged__ = false;
    if ("alpha".equals(_variable)) __alpha_canBeChanged__ = false;
    if ("show".equals(_variable)) __show_canBeChanged__ = false;
    if ("nlevel".equals(_variable)) __nlevel_canBeChanged__ = false;
    if ("nn".equals(_variable)) __nn_canBeChanged__ = false;
    if ("r".equals(_variable)) __r_canBeChanged__ = false;
    if ("d2".equals(_variable)) __d2_canBeChanged__ = false;
  }

  /**
   * Adds the elements in parent-before-child order: the frame, then the two panels placed in it,
   * then the controls and drawing panels, then the shapes drawn in those panels. A child names its
   * parent by its string name, so the order matters. The first element added is a hidden 100 by
   * 100 frame with waitForReset set. Quoted defaults such as "\"Frame\"" give literal text, while
   * bare values such as xmin, npt, show and data name view variables that propagateValues fills
   * from the model.
   */
  private void createControl () {
    // create the elements and set their properties
    addElement(new ControlFrame(),"_TOP_SECRET_")
       .setProperty("waitForReset","true")
       .setProperty("visible","false")
       .setProperty("background","green")
       .setProperty("size","100,100");
// drawingFrame
    drawingFrame = (Component)
    addElement(new ControlFrame(),"drawingFrame")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("exit","true")
       .setProperty("onExit","_model._onExit()")
       .setProperty("waitForReset","true")
       .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
       .setProperty("layout","border")
       .setProperty("visible","true")
       .setProperty("location","1,80")
       .setProperty("size",_simulation.translateString("View.drawingFrame.size","\"758,378\""))
       .getObject();
// buttonsPanel
    buttonsPanel = (JPanel)
    addElement(new ControlPanel(),"buttonsPanel")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("position","south")
       .setProperty("parent","drawingFrame")
       .setProperty("layout","HBOX")
       .setProperty("borderType","LOWERED_ETCHED")
       .getObject();
// resetButton
    resetButton = (JButton)
    addElement(new ControlButton(),"resetButton")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","buttonsPanel")
       .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
       .setProperty("action","_model._method_for_resetButton_action()")
       .getObject();
// slider
    slider = (JSliderDouble)
    addElement(new ControlSlider(),"slider")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","buttonsPanel")
       .setProperty("variable","n")
       .setProperty("minimum","1")
       .setProperty("maximum","2")
       .setProperty("format",_simulation.translateString("View.slider.format","\"n=0.00\""))
       .getObject();
// slider2
    slider2 = (JSliderDouble)
    addElement(new ControlSlider(),"slider2")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","buttonsPanel")
       .setProperty("variable","r")
       .setProperty("minimum","0.0")
       .setProperty("maximum","xmax")
       .setProperty("format",_simulation.translateString("View.slider2.format","\"r=0.0\""))
       .getObject();
// checkBox
    checkBox = (JCheckBox)
    addElement(new ControlCheckBox(),"checkBox")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","buttonsPanel")
       .setProperty("variable","show")
       .setProperty("text",_simulation.translateString("View.checkBox.text","\"show\""))
       .getObject();
// panel
    panel = (JPanel)
    addElement(new ControlPanel(),"panel")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("position","north")
       .setProperty("parent","drawingFrame")
       .setProperty("layout","HBOX")
       .getObject();
// drawingPanel3D
    drawingPanel3D = (DrawingPanel3D)
    addElement(new ControlDrawingPanel3D(),"drawingPanel3D")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("position","west")
       .setProperty("parent","panel")
       .setProperty("minimumX","%_model._method_for_drawingPanel3D_minimumX()%")
       .setProperty("maximumX","%_model._method_for_drawingPanel3D_maximumX()%")
       .setProperty("minimumY","%_model._method_for_drawingPanel3D_minimumY()%")
       .setProperty("maximumY","%_model._method_for_drawingPanel3D_maximumY()%")
       .setProperty("minimumZ","%_model._method_for_drawingPanel3D_minimumZ()%")
       .setProperty("maximumZ","%_model._method_for_drawingPanel3D_maximumZ()%")
       .setProperty("cameraAzimuth","0.21999999999999997")
       .setProperty("cameraAltitude","-0.7551182848241949")
       .setProperty("cameraFocusX","0.0")
       .setProperty("cameraFocusY","0.0")
       .setProperty("cameraFocusZ","0.0")
       .setProperty("cameraRotation","0.0")
       .setProperty("cameraDistanceToScreen","%_model._method_for_drawingPanel3D_cameraDistanceToScreen()%")
       .getObject();
// sphere3D
    sphere3D = (ElementSphere)
    addElement(new ControlElement3DSphere(),"sphere3D")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","drawingPanel3D")
       .setProperty("z","%_model._method_for_sphere3D_z()%")
       .setProperty("radius","%_model._method_for_sphere3D_radius()%")
       .setProperty("minimumAngleV","-70")
       .setProperty("maximumAngleV","-90")
       .setProperty("lineColor","BLACK")
       .setProperty("fillColor","128,128,128,128")
       .setProperty("resolution","1,36,12")
       .getObject();
// analyticSurface3D
    analyticSurface3D = (Group)
    addElement(new ControlAnalyticSurface3D(),"analyticSurface3D")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","drawingPanel3D")
       .setProperty("points1","npt")
       .setProperty("min1","0")
       .setProperty("max1","%_model._method_for_analyticSurface3D_max1()%")
       .setProperty("variable1","c")
       .setProperty("points2","2")
       .setProperty("min2","0")
       .setProperty("max2","d2")
       .setProperty("variable2","h")
       .setProperty("functionx","r*Math.cos(c)")
       .setProperty("functiony","r*Math.sin(c)")
       .setProperty("functionz","zmin*scale+h")
       .setProperty("javaSyntax","true")
       .setProperty("lineColor","BLUE")
       .setProperty("fillColor","BLUE")
       .setProperty("visible","show")
       .getObject();
// drawingPanel
    drawingPanel = (DrawingPanel2D)
    addElement(new ControlDrawingPanel(),"drawingPanel")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("position","center")
       .setProperty("parent","panel")
       .setProperty("autoscaleX","false")
       .setProperty("autoscaleY","false")
       .setProperty("minimumX","xmin")
       .setProperty("maximumX","xmax")
       .setProperty("minimumY","ymin")
       .setProperty("maximumY","ymax")
       .setProperty("square","true")
       .getObject();
// scalarField
    scalarField = (Plot2DWrapper)
    addElement(new ControlScalarField(),"scalarField")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","drawingPanel")
       .setProperty("z","data")
       .setProperty("autoscaleZ","true")
       .setProperty("minimumZ","0")
       .setProperty("maximumZ","1")
       .setProperty("minimumX","xmin")
       .setProperty("maximumX","xmax")
       .setProperty("minimumY","ymin")
       .setProperty("maximumY","ymax")
       .setProperty("plotType","INTERPOLATED")
       .setProperty("levels","nlevel")
       .setProperty("colormode","GRAYSCALE")
       .setProperty("showgrid","false")
       .getObject();
// analyticCurve
    analyticCurve = (ElementPolygon)
    addElement(new ControlAnalyticCurve2D(),"analyticCurve")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","drawingPanel")
       .setProperty("points","npt")
       .setProperty("min","0")
       .setProperty("max","%_model._method_for_analyticCurve_max()%")
       .setProperty("variable","c")
       .setProperty("functionx","r*Math.cos(c)")
       .setProperty("functiony","r*Math.sin(c)")
       .setProperty("javaSyntax","true")
       .setProperty("visible","show")
       .setProperty("lineColor","BLUE")
       .getObject();
  }

  /**
   * Restores the fixed, literal properties of each element. Properties bound to variables or model
   * methods, such as the frame size, slider2's maximum, the points and maximum bounds of the
   * shapes and their show-bound visibility, are not reapplied here; they follow the model through
   * the variable bindings instead. Every flag is then set back to true and the superclass reset
   * runs last.
   */
  public void reset() {
    // The title goes through translateString again, so a reset picks up the current translation
    // with "Frame" as the default, and the frame is made visible in case it had been hidden.
    getElement("drawingFrame")
       .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
       .setProperty("visible","true");
    getElement("buttonsPanel")
       .setProperty("borderType","LOWERED_ETCHED");
    // The reset button's action is _model._method_for_resetButton_action(). Here only its image is
    // restored, looked up through translateString with the bundled reset.gif path as the default.
    getElement("resetButton")
       .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    // Slider bound to n over the fixed range 1 to 2, with the label format n=0.00; all three of
    // these are literals, so all three are restored.
    getElement("slider")
       .setProperty("minimum","1")
       .setProperty("maximum","2")
       .setProperty("format",_simulation.translateString("View.slider.format","\"n=0.00\""));
    // Slider bound to r. Its maximum was set to the variable xmax in createControl and is not
    // reset here, so the largest r it allows follows the model's xmax and matches the right edge
    // of the 2D panel, whose maximumX is xmax too.
    getElement("slider2")
       .setProperty("minimum","0.0")
       .setProperty("format",_simulation.translateString("View.slider2.format","\"r=0.0\""));
    // The check box is bound to show, which is also the visible property of both the cylinder wall
    // and the 2D circle, so ticking it shows or hides both.
    getElement("checkBox")
       .setProperty("text",_simulation.translateString("View.checkBox.text","\"show\""));
    getElement("panel");
    // Restores the fixed camera angles and the focus at the origin. The panel's x, y and z bounds
    // and its camera distance come from _model methods set in createControl and are not restored
    // here.
    getElement("drawingPanel3D")
       .setProperty("cameraAzimuth","0.21999999999999997")
       .setProperty("cameraAltitude","-0.7551182848241949")
       .setProperty("cameraFocusX","0.0")
       .setProperty("cameraFocusY","0.0")
       .setProperty("cameraFocusZ","0.0")
       .setProperty("cameraRotation","0.0");
    // The vertical angle range of -70 to -90 limits the sphere to a cap around its lower pole.
    // Resolution 1,36,12 sets how finely that cap is divided. Its z position and radius come from
    // _model methods set at creation.
    getElement("sphere3D")
       .setProperty("minimumAngleV","-70")
       .setProperty("maximumAngleV","-90")
       .setProperty("lineColor","BLACK")
       .setProperty("fillColor","128,128,128,128")
       .setProperty("resolution","1,36,12");
    // Surface over c from 0 to max1 in npt steps and h from 0 to d2 in 2 steps, with x = r cos c,
    // y = r sin c and z = zmin*scale + h. This makes a wall of radius r and height d2 starting at
    // zmin*scale. For example, with r = 0.5 the point at c = 0 lies at (0.5, 0). Only the literal
    // parts are restored here.
    getElement("analyticSurface3D")
       .setProperty("min1","0")
       .setProperty("variable1","c")
       .setProperty("points2","2")
       .setProperty("min2","0")
       .setProperty("variable2","h")
       .setProperty("functionx","r*Math.cos(c)")
       .setProperty("functiony","r*Math.sin(c)")
       .setProperty("functionz","zmin*scale+h")
       .setProperty("javaSyntax","true")
       .setProperty("lineColor","BLUE")
       .setProperty("fillColor","BLUE");
    // Autoscale stays off so the 2D view keeps the xmin to xmax and ymin to ymax bounds bound in
    // createControl, and square keeps one unit the same length on both axes so the circle stays
    // round.
    getElement("drawingPanel")
       .setProperty("autoscaleX","false")
       .setProperty("autoscaleY","false")
       .setProperty("square","true");
    // The field draws the data grid over the same xmin to xmax and ymin to ymax range as its
    // panel, interpolated in grayscale with nlevel levels. The z range of 0 to 1 is set here
    // together with autoscaleZ on.
    getElement("scalarField")
       .setProperty("autoscaleZ","true")
       .setProperty("minimumZ","0")
       .setProperty("maximumZ","1")
       .setProperty("plotType","INTERPOLATED")
       .setProperty("colormode","GRAYSCALE")
       .setProperty("showgrid","false");
    // Curve over c from 0 to a bound taken from a _model method in npt points, at x = r cos c and
    // y = r sin c. It is the 2D counterpart of the 3D wall, with the same radius r, and is visible
    // only when show is true.
    getElement("analyticCurve")
       .setProperty("min","0")
       .setProperty("variable","c")
       .setProperty("functionx","r*Math.cos(c)")
       .setProperty("functiony","r*Math.sin(c)")
       .setProperty("javaSyntax","true")
       .setProperty("lineColor","BLUE");
    // Every flag goes back to true, so after a reset propagateValues sends every model variable
    // again, including any that were blocked.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __zmin_canBeChanged__ = true;
    __zmax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __size2_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __scale_canBeChanged__ = true;
    __npt_canBeChanged__ = true;
    __R_canBeChanged__ = true;
    __R2_canBeChanged__ = true;
    __zc_canBeChanged__ = true;
    __nx_canBeChanged__ = true;
    __ny_canBeChanged__ = true;
    __data_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __dx_canBeChanged__ = true;
    __dy_canBeChanged__ = true;
    __r2_canBeChanged__ = true;
    __d_canBeChanged__ = true;
    __lambda_canBeChanged__ = true;
    __k_canBeChanged__ = true;
    __Z_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __alpha_canBeChanged__ = true;
    __show_canBeChanged__ = true;
    __nlevel_canBeChanged__ = true;
    __nn_canBeChanged__ = true;
    __r_canBeChanged__ = true;
    __d2_canBeChanged__ = true;
    // Called only after every flag is true, so if the superclass reset leads to a refresh through
    // propagateValues, no variable is skipped.
    super.reset();
  }

}
