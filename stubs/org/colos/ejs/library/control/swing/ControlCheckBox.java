// Stand-in for the simulation library: a check box element whose variable the user sets.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    checkBox.addActionListener(event -> userChange(checkBox.isSelected()));
  }

  @Override
  public Object getObject() {
    return checkBox;
  }

  @Override
  protected void set(String name, Object value) {
    if ("variable".equals(name)) checkBox.setSelected(isTrue(name));
    else if ("text".equals(name)) checkBox.setText(String.valueOf(value));
  }
}
