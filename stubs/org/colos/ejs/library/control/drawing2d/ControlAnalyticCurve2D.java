// Stand-in for the simulation library: a curve (functionx, functiony) of a parameter, in a 2D drawing panel.
package org.colos.ejs.library.control.drawing2d;

import net.objecthunter.exp4j.Expression;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementPolygon;

public class ControlAnalyticCurve2D extends ControlElement {
  private final ElementPolygon curve = new ElementPolygon();

  @Override
  public Object getObject() {
    return curve;
  }

  @Override
  protected void changed() {
    String variable = String.valueOf(properties.get("variable"));
    Expression x = expression("functionx", variable), y = expression("functiony", variable);
    double[][] points = new double[(int) number("points")][];
    for (int i = 0; i < points.length; i++) {
      double parameter = step("min", "max", i, points.length);
      points[i] = new double[] {x.setVariable(variable, parameter).evaluate(), y.setVariable(variable, parameter).evaluate()};
    }
    curve.setData(points, color("lineColor"), isTrue("visible"));
  }
}
