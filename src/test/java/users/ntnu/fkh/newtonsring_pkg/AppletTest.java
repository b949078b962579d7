/*
 * Tests the applet as AppletHost shows it in a frame. Each test starts the host with the applet's
 * class name and takes the applet from the frame's content pane. It reaches the model and view
 * through the applet. Afterwards it stops the applet and disposes the frame on the event thread.
 * The checks cover the panels and slider sitting inside the applet in one window, the page calls
 * _reset and _initialize acting on the model and sliders, and closing the host window in a
 * separate JVM.
 */
package users.ntnu.fkh.newtonsring_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import plugin.AppletHost;

/** The applet, in the stand-in for the browser's plug-in. */
class AppletTest {
  private JFrame host;
  private newtonsringApplet applet;
  private newtonsring model;
  private newtonsringView view;

  @BeforeEach
  void start() throws Exception {
    AppletHost.main(new String[] {Views.APPLET});
    // An empty action waits until the events queued by the start have run, so the frame is showing
    // before it is looked up.
    Views.user(() -> {});
    host = (JFrame) Views.showing().get(0);
    applet = (newtonsringApplet) host.getContentPane().getComponent(0);
    model = (newtonsring) applet._model;
    view = model._view;
  }

  @AfterEach
  void end() throws Exception {
    Views.user(() -> {
      applet.stop();
      host.dispose();
    });
  }

  @Test
  void oneWindowShowsTheWholeSimulationAndItsControlsWork() throws Exception {
    assertEquals(1, Views.showing().size());
    assertSame(applet, SwingUtilities.getAncestorOfClass(newtonsringApplet.class, view.slider));
    assertSame(applet, SwingUtilities.getAncestorOfClass(newtonsringApplet.class, view.drawingPanel));
    assertSame(applet, SwingUtilities.getAncestorOfClass(newtonsringApplet.class, view.drawingPanel3D));
    Views.user(() -> view.slider.setValue(view.slider.getMaximum()));
    assertEquals(2, model.n, 1e-9);
    Views.user(view.resetButton::doClick);
    assertEquals(1, model.n);
    assertEquals(1, Views.showing().size()); // the drawingFrame stays hidden after a reset
    assertFalse(view.drawingFrame.isShowing());
  }

  @Test
  void thePageScriptResetsAndInitializes() throws Exception {
    Views.user(() -> view.slider2.setValue(0));
    Views.user(applet::_reset);
    assertEquals(0.5, model.r);
    assertEquals("r=0.5", Views.shown(view.slider2));

    // A data cell read before n changes; _initialize must recompute the data from the new n for
    // this cell to differ.
    double cell = model.data[150][100];
    // n is set on the model alone, so only _initialize can carry it to the slider's title and
    // position.
    model.n = 1.5;
    Views.user(applet::_initialize);
    assertEquals("n=1.50", Views.shown(view.slider));
    assertNotEquals(cell, model.data[150][100], 1e-6);
    assertTrue(view.slider.getValue() > 0);
  }

  @Test
  void closingTheHostWindowEndsTheModel() throws Exception {
    assertEquals("exit 0: data freed, drawingFrame disposed", Views.closeInOtherJvm("applet").trim());
  }
}
