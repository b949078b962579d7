// Stand-in for the simulation library: a slider element whose variable the user sets.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(event -> userChange(slider.getDoubleValue()));
  }

  @Override
  public Object getObject() {
    return slider;
  }

  @Override
  protected void set(String name, Object value) {
    if ("variable".equals(name)) slider.setDoubleValue(number(name));
    else if ("minimum".equals(name)) slider.setDoubleMinimum(number(name));
    else if ("maximum".equals(name)) slider.setDoubleMaximum(number(name));
    else if ("format".equals(name)) slider.setFormat(String.valueOf(value));
  }
}
