// Stand-in for the simulation library: a slider over doubles that shows its value in a format.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum = 0, maximum = 1, value;
  private DecimalFormat format;

  public JSliderDouble() {
    super(0, STEPS, 0);
  }

  /** A knob moved elsewhere than the value's place sets the value, before the listeners hear of it. */
  @Override
  protected void fireStateChanged() {
    if (getValue() != position()) value = minimum + (maximum - minimum) * getValue() / STEPS;
    showValue();
    super.fireStateChanged();
  }

  public double getDoubleValue() {
    return value;
  }

  public void setDoubleValue(double value) {
    this.value = value;
    setValue(position());
    showValue();
  }

  /** The value stays and the knob moves to it. */
  public void setDoubleMinimum(double minimum) {
    this.minimum = minimum;
    setDoubleValue(value);
  }

  /** The value stays and the knob moves to it. */
  public void setDoubleMaximum(double maximum) {
    this.maximum = maximum;
    setDoubleValue(value);
  }

  /** A DecimalFormat pattern, such as n=0.00, in which the value is shown. */
  public void setFormat(String pattern) {
    format = new DecimalFormat(pattern);
    showValue();
  }

  private int position() {
    return maximum == minimum ? 0 : (int) Math.round((value - minimum) / (maximum - minimum) * STEPS);
  }

  private void showValue() {
    if (format != null) setBorder(BorderFactory.createTitledBorder(format.format(value)));
  }
}
