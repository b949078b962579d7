// Stand-in for the simulation library: a button element that runs its action.
package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> userChange(null));
  }

  @Override
  public Object getObject() {
    return button;
  }

  @Override
  protected void set(String name, Object value) {
    if ("image".equals(name)) {
      URL image = ResourceLoader.getResource(String.valueOf(value));
      button.setIcon(image == null ? null : new ImageIcon(image));
    }
  }
}
