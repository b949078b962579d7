// Stand-in for the simulation library: a view, holding its variables, elements, targets and listeners.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.Simulation;

public abstract class EjsControl {
  private static final Pattern CALL = Pattern.compile("\\s*(?:(\\w+)\\.)?(\\w+)\\((.*)\\)\\s*;?\\s*");
  static int defaultScreen = -1;
  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
  }

  /** Frames open on this screen; a number past the last screen leaves the default one. */
  public static void setDefaultScreen(int screen) {
    defaultScreen = screen;
  }

  public abstract void propagateValues();
  public abstract void read(String variable);
  public abstract void blockVariable(String variable);

  /**
   * Both are empty in this stub, so elements keep their properties; the library's EjsControl
   * passes initialize and reset on to each element.
   */
  public void initialize() {}
  public void reset() {}
  public void addElementsMenuEntries() {}

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, v -> new ArrayList<String>()).add(action);
  }

  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  public void setUserCodebase(URL codebase) {
    userCodebase = codebase;
  }

  public void setValue(String name, Object value) {
    variables.put(name, value);
  }

  public Value getValue(String name) {
    return new Value(variables.get(name));
  }

  public double getDouble(String name) {
    return ((Number) variables.get(name)).doubleValue();
  }

  public int getInt(String name) {
    return ((Number) variables.get(name)).intValue();
  }

  public boolean getBoolean(String name) {
    return (Boolean) variables.get(name);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  /** Sends the model's values to the view, then every element takes its linked values again. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) {
      element.refresh();
      if (element.getObject() instanceof Component) ((Component) element.getObject()).repaint();
    }
  }

  boolean isVariable(String name) {
    return variables.containsKey(name);
  }

  Object variable(String name) {
    return variables.get(name);
  }

  Map<String, Double> numbers() {
    Map<String, Double> numbers = new HashMap<String, Double>();
    for (Map.Entry<String, Object> entry : variables.entrySet()) {
      if (entry.getValue() instanceof Number) numbers.put(entry.getKey(), ((Number) entry.getValue()).doubleValue());
    }
    return numbers;
  }

  /** A user changed a linked variable: the view keeps it, then its listeners take it to the model. */
  void userChange(String variable, Object value) {
    blockVariable(variable);
    variables.put(variable, value);
    List<String> actions = listeners.get(variable);
    if (actions != null) for (String action : actions) invoke(action);
  }

  boolean updatesSimulation() {
    return updateSimulation;
  }

  /** Calls target.method("literal", ...) by reflection; the simulation when no target is named. */
  Object invoke(String action) {
    Matcher call = CALL.matcher(action);
    if (!call.matches()) throw new IllegalArgumentException("Not an action: " + action);
    Object target = call.group(1) == null ? simulation : targets.get(call.group(1));
    List<String> arguments = new ArrayList<String>();
    for (String argument : call.group(3).split(",")) {
      argument = argument.trim();
      if (!argument.isEmpty()) arguments.add(argument.replaceAll("^\"|\"$", ""));
    }
    try {
      for (Method method : target.getClass().getMethods()) {
        if (method.getName().equals(call.group(2)) && method.getParameterCount() == arguments.size()) {
          return method.invoke(target, arguments.toArray());
        }
      }
    } catch (ReflectiveOperationException exception) {
      throw new IllegalStateException(action, exception.getCause() == null ? exception : exception.getCause());
    }
    throw new IllegalArgumentException("No method for " + action);
  }
}
