// Stand-in for the simulation library: the element of a 2D drawing panel.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  @Override
  public Object getObject() {
    return panel;
  }

  @Override
  protected void changed() {
    panel.setWorld(number("minimumX"), number("maximumX"), number("minimumY"), number("maximumY"), isTrue("square"));
  }
}
