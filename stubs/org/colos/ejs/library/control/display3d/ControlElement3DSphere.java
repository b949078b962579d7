// Stand-in for the simulation library: a part of a sphere about (0, 0, z), between two angles of latitude in degrees.
package org.colos.ejs.library.control.display3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display3d.core.ElementSphere;

public class ControlElement3DSphere extends ControlElement {
  private final ElementSphere sphere = new ElementSphere();

  @Override
  public Object getObject() {
    return sphere;
  }

  /** resolution: its second and third numbers divide the longitude and the latitude. */
  @Override
  protected void changed() {
    String[] resolution = String.valueOf(properties.get("resolution")).split(",");
    int around = Integer.parseInt(resolution[1].trim()), along = Integer.parseInt(resolution[2].trim());
    double radius = number("radius"), from = Math.toRadians(number("minimumAngleV")), to = Math.toRadians(number("maximumAngleV"));
    double[][][] mesh = new double[around + 1][along + 1][];
    for (int i = 0; i <= around; i++) {
      double longitude = 2 * Math.PI * i / around;
      for (int j = 0; j <= along; j++) {
        double latitude = from + (to - from) * j / along;
        mesh[i][j] = new double[] {radius * Math.cos(latitude) * Math.cos(longitude), radius * Math.cos(latitude) * Math.sin(longitude),
          number("z") + radius * Math.sin(latitude)};
      }
    }
    sphere.setMesh(mesh, color("lineColor"), color("fillColor"), true);
  }
}
