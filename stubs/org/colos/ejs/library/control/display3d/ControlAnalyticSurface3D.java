// Stand-in for the simulation library: a surface (functionx, functiony, functionz) of two parameters, in a 3D drawing panel.
package org.colos.ejs.library.control.display3d;

import net.objecthunter.exp4j.Expression;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display3d.core.Group;

public class ControlAnalyticSurface3D extends ControlElement {
  private final Group surface = new Group();

  @Override
  public Object getObject() {
    return surface;
  }

  @Override
  protected void changed() {
    String first = String.valueOf(properties.get("variable1")), second = String.valueOf(properties.get("variable2"));
    Expression[] functions = {expression("functionx", first, second), expression("functiony", first, second), expression("functionz", first, second)};
    double[][][] mesh = new double[(int) number("points1")][(int) number("points2")][3];
    for (int i = 0; i < mesh.length; i++) {
      for (int j = 0; j < mesh[i].length; j++) {
        double a = step("min1", "max1", i, mesh.length), b = step("min2", "max2", j, mesh[i].length);
        for (int k = 0; k < 3; k++) mesh[i][j][k] = functions[k].setVariable(first, a).setVariable(second, b).evaluate();
      }
    }
    surface.setMesh(mesh, color("lineColor"), color("fillColor"), isTrue("visible"));
  }
}
