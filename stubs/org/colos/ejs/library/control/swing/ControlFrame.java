// Stand-in for the simulation library: a window element that holds other elements.
package org.colos.ejs.library.control.swing;

import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame(screen());

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        run("onExit");
        if (isTrue("exit")) System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() {
    return frame;
  }

  @Override
  protected void set(String name, Object value) {
    String text = String.valueOf(value);
    if ("title".equals(name)) frame.setTitle(text);
    else if ("layout".equals(name)) layout(frame.getContentPane(), value);
    else if ("background".equals(name)) frame.getContentPane().setBackground(color(name));
    else if ("location".equals(name)) {
      Rectangle screen = frame.getGraphicsConfiguration().getBounds();
      String[] xy = text.split(",");
      frame.setLocation(screen.x + Integer.parseInt(xy[0].trim()), screen.y + Integer.parseInt(xy[1].trim()));
    } else if ("size".equals(name)) {
      String[] size = text.split(",");
      frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
    } else if ("visible".equals(name)) {
      // Shown once the events in hand are done; a window whose content an applet captured stays hidden.
      SwingUtilities.invokeLater(() -> frame.setVisible(isTrue(name) && frame.getContentPane().getParent() == frame.getLayeredPane()));
    }
  }
}
