// Stand-in for the simulation library: the base of every element of a view.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.Element;
import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class ControlElement {
  private static final Set<String> ACTIONS = Set.of("action", "onExit", "_ejs_SecondAction_");
  EjsControl control;
  /** The value of each property: a literal, or the value last taken from its link. */
  protected final Map<String, Object> properties = new HashMap<String, Object>();
  private final Map<String, String> links = new LinkedHashMap<String, String>();
  /** True while the element takes a value from the view: that is no user change. */
  private boolean updating;

  public abstract Object getObject();

  /** Applies a property's value to the element's object. */
  protected void set(String name, Object value) {}

  /** Called after every update, once the linked values have been taken. */
  protected void changed() {}

  public ControlElement setProperty(String name, String value) {
    links.remove(name);
    if (ACTIONS.contains(name)) properties.put(name, value);
    else if ("parent".equals(name)) addTo(control.getElement(value).getObject());
    else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) links.put(name, value.substring(1, value.length() - 1));
    else if (control.isVariable(value)) links.put(name, value);
    else take(name, value.length() > 1 && value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value);
    if (links.containsKey(name)) take(name, linked(links.get(name)));
    return this;
  }

  void refresh() {
    for (Map.Entry<String, String> link : links.entrySet()) take(link.getKey(), linked(link.getValue()));
    changed();
  }

  private Object linked(String link) {
    return control.isVariable(link) ? control.variable(link) : control.invoke(link);
  }

  private void take(String name, Object value) {
    updating = true;
    try {
      properties.put(name, value);
      set(name, value);
    } finally {
      updating = false;
    }
  }

  private void addTo(Object parent) {
    Object child = getObject();
    if (parent instanceof DrawingPanel2D) ((DrawingPanel2D) parent).addDrawable((Drawable) child);
    else if (parent instanceof DrawingPanel3D) ((DrawingPanel3D) parent).addElement((Element) child);
    else {
      Container container = parent instanceof RootPaneContainer ? ((RootPaneContainer) parent).getContentPane() : (Container) parent;
      String position = String.valueOf(properties.get("position"));
      if (container.getLayout() instanceof BorderLayout && properties.containsKey("position")) {
        container.add((JComponent) child, Character.toUpperCase(position.charAt(0)) + position.substring(1));
      } else container.add((JComponent) child);
      container.revalidate();
    }
  }

  /** A user changed the element: its variable goes to the view and the model, then its actions run. */
  protected void userChange(Object value) {
    if (updating || !control.updatesSimulation()) return;
    if (links.containsKey("variable")) control.userChange(links.get("variable"), value);
    run("action");
    run("_ejs_SecondAction_");
  }

  protected void run(String action) {
    if (properties.containsKey(action)) control.invoke((String) properties.get(action));
  }

  protected double number(String name) {
    return Double.parseDouble(String.valueOf(properties.get(name)));
  }

  protected boolean isTrue(String name) {
    return "true".equals(String.valueOf(properties.get(name)));
  }

  /** The i-th of n values evenly spaced from the property minimum to the property maximum. */
  protected double step(String minimum, String maximum, int i, int n) {
    return number(minimum) + (number(maximum) - number(minimum)) * i / Math.max(1, n - 1);
  }

  /** A java.awt.Color constant's name, or r,g,b[,a]. */
  protected Color color(String name) {
    String value = String.valueOf(properties.get(name)).trim();
    try {
      if (!value.contains(",")) return (Color) Color.class.getField(value).get(null);
    } catch (ReflectiveOperationException exception) {
      return Color.BLACK;
    }
    String[] parts = value.split(",");
    int[] rgba = {0, 0, 0, 255};
    for (int i = 0; i < parts.length && i < 4; i++) rgba[i] = Integer.parseInt(parts[i].trim());
    return new Color(rgba[0], rgba[1], rgba[2], rgba[3]);
  }

  /** "border" or "HBOX". */
  protected static void layout(Container container, Object value) {
    if ("border".equalsIgnoreCase(String.valueOf(value))) container.setLayout(new BorderLayout());
    else if ("HBOX".equalsIgnoreCase(String.valueOf(value))) container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
  }

  /** The screen set by EjsControl.setDefaultScreen, or null for the default one. */
  protected static GraphicsConfiguration screen() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.defaultScreen;
    return screen >= 0 && screen < screens.length ? screens[screen].getDefaultConfiguration() : null;
  }

  /** An expression in the given parameters and the view's numeric variables; Math. is dropped with javaSyntax. */
  protected Expression expression(String property, String... parameters) {
    String text = String.valueOf(properties.get(property));
    if (isTrue("javaSyntax")) text = text.replace("Math.", "");
    Map<String, Double> values = control.numbers();
    Expression expression = new ExpressionBuilder(text).variables(values.keySet()).variables(parameters).build();
    return expression.setVariables(values);
  }
}
