// Stand-in for the simulation library: a scalar field z[ix][iy], drawn in grey levels.
package org.colos.ejs.library.control.drawables;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class Plot2DWrapper implements Drawable {
  double[][] z;
  double minimumX, maximumX, minimumY, maximumY, minimumZ, maximumZ;
  boolean autoscaleZ;
  int levels = 2;

  /** Each pixel takes the field interpolated between its cells; low is black, high white. */
  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (z == null || z.length < 2 || z[0].length < 2) return;
    double low = minimumZ, high = maximumZ;
    if (autoscaleZ) {
      low = Double.POSITIVE_INFINITY;
      high = Double.NEGATIVE_INFINITY;
      for (double[] column : z) for (double value : column) {
        low = Math.min(low, value);
        high = Math.max(high, value);
      }
    }
    int left = (int) Math.round(panel.xToPix(minimumX)), top = (int) Math.round(panel.yToPix(maximumY));
    int width = (int) Math.round(panel.xToPix(maximumX)) - left, height = (int) Math.round(panel.yToPix(minimumY)) - top;
    if (width <= 0 || height <= 0) return;
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    for (int px = 0; px < width; px++) {
      double fx = cell(panel.pixToX(left + px + 0.5), minimumX, maximumX, z.length);
      for (int py = 0; py < height; py++) {
        double fy = cell(panel.pixToY(top + py + 0.5), minimumY, maximumY, z[0].length);
        int ix = Math.min((int) fx, z.length - 2), iy = Math.min((int) fy, z[0].length - 2);
        double ax = fx - ix, ay = fy - iy;
        double value = (1 - ax) * ((1 - ay) * z[ix][iy] + ay * z[ix][iy + 1]) + ax * ((1 - ay) * z[ix + 1][iy] + ay * z[ix + 1][iy + 1]);
        double level = high > low ? Math.floor((value - low) / (high - low) * levels) : 0;
        int grey = levels < 2 ? 0 : (int) Math.round(Math.max(0, Math.min(levels - 1, level)) * 255 / (levels - 1));
        image.setRGB(px, py, grey << 16 | grey << 8 | grey);
      }
    }
    g.drawImage(image, left, top, null);
  }

  /** The fractional cell index, 0 to n-1, of a world coordinate. */
  private static double cell(double coordinate, double minimum, double maximum, int n) {
    return Math.max(0, Math.min(n - 1, (coordinate - minimum) / (maximum - minimum) * (n - 1)));
  }
}
