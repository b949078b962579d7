// Stand-in for the simulation library: the element of a 3D drawing panel.
package org.colos.ejs.library.control.display3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display3d.core.DrawingPanel3D;

public class ControlDrawingPanel3D extends ControlElement {
  private final DrawingPanel3D panel = new DrawingPanel3D();

  @Override
  public Object getObject() {
    return panel;
  }

  @Override
  protected void changed() {
    panel.setBox(number("minimumX"), number("maximumX"), number("minimumY"), number("maximumY"), number("minimumZ"), number("maximumZ"));
    panel.setCamera(number("cameraAzimuth"), number("cameraAltitude"), number("cameraFocusX"), number("cameraFocusY"), number("cameraFocusZ"),
        number("cameraRotation"), number("cameraDistanceToScreen"));
  }
}
