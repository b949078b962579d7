/*
 * Checks the 2D panel by painting it into an image. The rings are grey levels of the model's data,
 * black at the centre, inside a square box. The third ring's radius shrinks as n grows. The blue
 * circle sits at radius r and goes with the show box. Disabling the page named FixRel Page stops
 * the data from following n, and enabling it again lets the data change.
 */
package users.ntnu.fkh.newtonsring_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** The right panel: the rings of the model's data and the circle of radius r. */
class RingsTest extends Views {
  private static boolean isGrey(int rgb) {
    // Grey means red, green and blue are equal; white and black count as grey too.
    return (rgb >> 16 & 0xff) == (rgb & 0xff) && (rgb >> 8 & 0xff) == (rgb & 0xff);
  }

  @Test
  void showsTheDataAsSquareGreyRingsDarkAtTheCentre() throws Exception {
    // nlevel is set on the model directly, so the simulation must update the view before painting.
    model.nlevel = 5;
    model._simulation.updateAfterModelAction();
    BufferedImage image = paint(view.drawingPanel);
    int width = image.getWidth(), height = image.getHeight();
    assertEquals(0, image.getRGB(width / 2, height / 2) & 0xffffff);
    // the box xmin..xmax by ymin..ymax fills the height, and as much width
    int left = width, right = 0;
    Set<Integer> greys = new HashSet<Integer>();
    for (int x = 0; x < width; x++) {
      for (int y = 0; y < height; y++) {
        int rgb = image.getRGB(x, y) & 0xffffff;
        if (isGrey(rgb)) greys.add(rgb);
        // Any pixel that is not white belongs to the drawn box and widens its left and right edge.
        if (rgb != 0xffffff) {
          left = Math.min(left, x);
          right = Math.max(right, x);
        }
      }
    }
    assertTrue(width > height + 10);
    // Equal ranges drawn at the full height give a box height pixels wide, within 3.
    assertEquals(height, right - left + 1, 3);
    assertEquals(5, greys.size());
  }

  /** The radius, in pixels from the centre, where the grey turns light for the third time. */
  private int thirdRing() throws Exception {
    BufferedImage image = paint(view.drawingPanel);
    int y = image.getHeight() / 2, rises = 0;
    boolean light = false;
    for (int x = image.getWidth() / 2; x < image.getWidth(); x++) {
      int rgb = image.getRGB(x, y);
      if (!isGrey(rgb)) continue;
      // Going right from the centre along the middle row, this counts dark-to-light changes of the
      // blue channel across 128, and the third gives the radius. Non-grey pixels, such as the blue
      // circle, are skipped and leave the state unchanged.
      if (!light && (rgb & 0xff) >= 128 && ++rises == 3) return x - image.getWidth() / 2;
      light = (rgb & 0xff) >= 128;
    }
    throw new AssertionError("fewer than three rings");
  }

  @Test
  void aLargerIndexDrawsTheRingsCloser() throws Exception {
    double atOne = thirdRing();
    user(() -> view.slider.setValue(view.slider.getMaximum()));
    // The third ring is expected to scale as 1/√n: from n 1 to 2 it shrinks to 1/√2 ≈ 0.707 of its
    // radius, within 2%.
    assertEquals(1 / Math.sqrt(2), thirdRing() / atOne, 0.02);
  }

  /** The distance in pixels from the centre to the blue circle, to the right; -1 when there is none. */
  private int circle() throws Exception {
    BufferedImage image = paint(view.drawingPanel);
    for (int x = image.getWidth() / 2; x < image.getWidth(); x++) {
      if (isBlue(image.getRGB(x, image.getHeight() / 2))) return x - image.getWidth() / 2;
    }
    return -1;
  }

  @Test
  void theCircleFollowsRAndTheShowBox() throws Exception {
    double unit = view.drawingPanel.getHeight() / 2.0; // pixels for 1, half the height of ymin..ymax
    assertEquals(0.5 * unit, circle(), 2);
    // Four fifths of the slider's range is r 0.8, so the circle moves to 0.8 of half the height.
    user(() -> view.slider2.setValue(view.slider2.getMaximum() * 4 / 5));
    assertEquals(0.8 * unit, circle(), 2);
    user(view.checkBox::doClick);
    assertEquals(-1, circle());
  }

  @Test
  void thePageSwitchStopsAndStartsTheRings() throws Exception {
    double[][] before = copy(model.data);
    // With the page disabled, moving the slider changes n but the data stays as it was.
    model._setPageEnabled("FixRel Page", false);
    user(() -> view.slider.setValue(view.slider.getMaximum()));
    assertEquals(2, model.n, 1e-9);
    assertArrayEquals(before, copy(model.data));

    model._setPageEnabled("FixRel Page", true);
    // After the page is enabled again, an update recomputes the data from n 2.
    model._simulation.updateAfterModelAction();
    assertFalse(java.util.Arrays.deepEquals(before, copy(model.data)));

    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // System.out is captured to read the warning printed for an unknown page name, and finally
    // restores it even if the call throws.
    System.setOut(new PrintStream(printed, true));
    try {
      model._setPageEnabled("Other Page", false);
    } finally {
      System.setOut(out);
    }
    assertEquals("_setPageEnabled() warning. Page not found: Other Page", printed.toString().trim());
    double[][] atTwo = copy(model.data);
    user(() -> view.slider.setValue(0));
    // The unknown name leaves FixRel Page enabled, so moving n back to 1 changes the data.
    assertFalse(java.util.Arrays.deepEquals(atTwo, copy(model.data)));
  }

  private static double[][] copy(double[][] data) {
    double[][] copy = new double[data.length][];
    // Each row is cloned, so later writes into model.data leave the snapshot unchanged.
    for (int i = 0; i < data.length; i++) copy[i] = data[i].clone();
    return copy;
  }
}
