/*
 * Tests the program started as an application, with a fresh model and view from Views for each
 * test. It checks the frame's title, place, size and starting controls. It checks that the two
 * sliders and the box write n, r, d2 and show into the model, and that the reset button brings
 * them back. It also checks that closing the frame in a separate JVM frees the data, and that the
 * start options choose the look and feel, the window decoration and the screen.
 */
package users.ntnu.fkh.newtonsring_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.Test;

class ProgramTest extends Views {
  @Test
  void opensTheFrameWithItsControls() {
    JFrame frame = (JFrame) view.drawingFrame;
    assertTrue(frame.isShowing());
    assertEquals("Frame", frame.getTitle());
    assertEquals(new Point(1, 80), frame.getLocation());
    assertEquals(new Dimension(758, 378), frame.getSize());
    assertSame(view.panel, view.drawingPanel.getParent());
    assertSame(view.panel, view.drawingPanel3D.getParent());
    assertTrue(view.panel.getY() + view.panel.getHeight() <= view.buttonsPanel.getY());
    assertNotNull(view.resetButton.getIcon());
    assertEquals("n=1.00", shown(view.slider));
    assertEquals(0, view.slider.getValue()); // n 1 is the slider's minimum
    assertEquals("r=0.5", shown(view.slider2));
    assertEquals(view.slider2.getMaximum() / 2, view.slider2.getValue()); // r 0.5 halfway from 0 to xmax 1
    assertTrue(view.checkBox.isSelected());
    assertEquals("show", view.checkBox.getText());
  }

  @Test
  void slidersAndBoxSetTheModel() throws Exception {
    // A data cell read before n changes; moving the slider must recompute the data for it to
    // differ.
    double cell = model.data[150][100];
    user(() -> view.slider.setValue(view.slider.getMaximum()));
    assertEquals(2, model.n, 1e-9);
    assertEquals("n=2.00", shown(view.slider));
    assertNotEquals(cell, model.data[150][100], 1e-6);

    // The slider spans r from 0 to 1, so a quarter of its range gives r 0.25.
    user(() -> view.slider2.setValue(view.slider2.getMaximum() / 4));
    assertEquals(0.25, model.r, 1e-9);
    // d2 is the height of a circle of radius 10 above its lowest point at distance r: 10 − √(100 −
    // 0.0625) ≈ 0.003125.
    assertEquals(10 - Math.sqrt(100 - 0.25 * 0.25), model.d2, 1e-12);

    user(view.checkBox::doClick);
    assertFalse(model.show);
  }

  @Test
  void resetButtonBringsBackTheStart() throws Exception {
    user(() -> view.slider.setValue(view.slider.getMaximum()));
    user(() -> view.slider2.setValue(0));
    user(view.checkBox::doClick);
    user(view.resetButton::doClick);
    assertEquals(1, model.n);
    assertEquals(0.5, model.r);
    assertTrue(model.show);
    assertEquals("n=1.00", shown(view.slider));
    assertEquals("r=0.5", shown(view.slider2));
    assertTrue(view.checkBox.isSelected());
  }

  @Test
  void closingTheWindowFreesTheDataAndEndsTheProgram() throws Exception {
    assertEquals("exit 0: data freed, drawingFrame disposed", closeInOtherJvm("program").trim());
  }

  @Test
  void startOptionsSetLookAndFeelDecorationAndScreen() throws Exception {
    // The property screen is set before main, and the frame is expected on the screen it names.
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    try {
      // The last screen index, so the check holds with one screen or more.
      System.setProperty("screen", String.valueOf(screens.length - 1));
      newtonsring.main(new String[] {"-_lookAndFeel", "Metal"});
      // Waits for the frame that main opened on the event thread.
      user(() -> {});
      assertSame(screens[screens.length - 1], opened().getGraphicsConfiguration().getDevice());
      assertEquals(JRootPane.FRAME, opened().getRootPane().getWindowDecorationStyle()); // decorated by the look and feel
      opened().dispose();

      System.setProperty("screen", String.valueOf(screens.length)); // past the last screen: the default one
      newtonsring.main(new String[] {"-_lookAndFeel", "nimbus", "-_doNotDecorateWindows"});
      user(() -> {});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      assertEquals(JRootPane.NONE, opened().getRootPane().getWindowDecorationStyle());
      assertSame(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice(), opened().getGraphicsConfiguration().getDevice());
      assertEquals(new Point(1, 80), opened().getLocation());
      opened().dispose();
    } finally {
      // Restores the property, the Metal look and feel and undecorated frames, so later tests
      // start as before.
      System.clearProperty("screen");
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  /** The program's window that main opened last. */
  private static JFrame opened() {
    JFrame last = null;
    // The last showing frame titled Frame in the array is kept, or null when none shows; each
    // frame is disposed before the next main, so only one matches.
    for (Frame frame : Frame.getFrames()) if (frame.isShowing() && "Frame".equals(frame.getTitle())) last = (JFrame) frame;
    return last;
  }
}
