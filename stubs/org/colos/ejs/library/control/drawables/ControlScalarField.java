// Stand-in for the simulation library: the element of a scalar field in a 2D drawing panel.
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;

public class ControlScalarField extends ControlElement {
  private final Plot2DWrapper field = new Plot2DWrapper();

  @Override
  public Object getObject() {
    return field;
  }

  @Override
  protected void changed() {
    field.z = (double[][]) properties.get("z");
    field.minimumX = number("minimumX");
    field.maximumX = number("maximumX");
    field.minimumY = number("minimumY");
    field.maximumY = number("maximumY");
    field.minimumZ = number("minimumZ");
    field.maximumZ = number("maximumZ");
    field.autoscaleZ = isTrue("autoscaleZ");
    field.levels = (int) number("levels");
  }
}
