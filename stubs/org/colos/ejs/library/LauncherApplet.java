// Stand-in for the simulation library: the base of a model's applet.
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public abstract class LauncherApplet extends JApplet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  /** The script of the page calls these. */
  public abstract void _reset();
  public abstract void _initialize();

  /** The frame that holds the applet, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Shows the named window's content inside the applet; the window stays hidden. */
  public void captureWindow(AbstractModel model, String name) {
    JFrame window = (JFrame) model.getView().getElement(name).getObject();
    setContentPane(window.getContentPane());
    window.setVisible(false);
  }
}
