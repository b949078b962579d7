/*
 * Checks the 3D panel by painting it into an image and looking for a colour near the pixel of a
 * model point. One test finds the black meridians where the lens's lower cap meets the bottom of
 * the box, and a large share of grey in the picture. The other finds the blue cylinder at radius r
 * and checks that the show box hides it.
 */
package users.ntnu.fkh.newtonsring_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** The left panel: the lens over the plate, and the measuring cylinder. */
class LensTest extends Views {
  /** Whether a pixel within one of the point's pixel has the colour. */
  private boolean near(BufferedImage image, double x, double y, double z, int rgb) {
    // toPixel maps the model point to the panel's pixel; searching the 3×3 pixels around it allows
    // for rounding of that position.
    Point2D pixel = view.drawingPanel3D.toPixel(new double[] {x, y, z});
    for (int dx = -1; dx <= 1; dx++) for (int dy = -1; dy <= 1; dy++) {
      if ((image.getRGB((int) pixel.getX() + dx, (int) pixel.getY() + dy) & 0xffffff) == rgb) return true;
    }
    return false;
  }

  @Test
  void theLowerCapOfTheLensTouchesTheBottomOfTheBox() throws Exception {
    BufferedImage image = paint(view.drawingPanel3D);
    double bottom = model.zmin * model.scale;
    assertTrue(near(image, 0, 0, bottom, 0x000000)); // where the black meridians meet
    double radius = model._method_for_sphere3D_radius(), rim = Math.toRadians(-70); // the rim of the cap
    assertTrue(near(image, radius * Math.cos(rim), 0, model._method_for_sphere3D_z() + radius * Math.sin(rim), 0x000000));
    int grey = 0;
    for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) {
      int rgb = image.getRGB(x, y) & 0xffffff;
      if (rgb == 0xc0c0c0 || rgb == 0xbfbfbf) grey++;
    }
    assertTrue(grey > image.getWidth() * image.getHeight() / 10);
  }

  @Test
  void theCylinderFollowsRAndTheShowBox() throws Exception {
    double bottom = model.zmin * model.scale;
    assertTrue(near(paint(view.drawingPanel3D), model.r, 0, bottom, 0x0000ff));
    user(() -> view.slider2.setValue(view.slider2.getMaximum()));
    assertEquals(1, model.r, 1e-9);
    BufferedImage image = paint(view.drawingPanel3D);
    assertTrue(near(image, 1, 0, bottom, 0x0000ff));
    // At r 1 the cylinder's top lies d2 above the bottom, looked for here on the y axis at -1.
    assertTrue(near(image, 0, -1, bottom + model.d2, 0x0000ff));
    user(view.checkBox::doClick);
    assertFalse(near(paint(view.drawingPanel3D), 1, 0, bottom, 0x0000ff));
  }
}
