// Stand-in for the 3D renderer of the simulation library: a plain projection of its elements' lines, fitted to its box.
package org.opensourcephysics.display3d.core;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A class that paints with Java 2D here, whereas in the library DrawingPanel3D is an interface
 * that separate panel classes implement.
 */
public class DrawingPanel3D extends JPanel {
  private final List<Element> elements = new ArrayList<Element>();
  private double[] box = {-1, 1, -1, 1, -1, 1};
  private double azimuth, altitude, focusX, focusY, focusZ, rotation, distanceToScreen;
  private double scale = 1, centreX, centreY;

  public DrawingPanel3D() {
    setBackground(Color.WHITE);
    setPreferredSize(new Dimension(300, 300));
  }

  public void addElement(Element element) {
    elements.add(element);
  }

  public void setBox(double minimumX, double maximumX, double minimumY, double maximumY, double minimumZ, double maximumZ) {
    box = new double[] {minimumX, maximumX, minimumY, maximumY, minimumZ, maximumZ};
  }

  /** Angles in radians; the focus is the point seen at the centre. */
  public void setCamera(double azimuth, double altitude, double focusX, double focusY, double focusZ, double rotation, double distanceToScreen) {
    this.azimuth = azimuth;
    this.altitude = altitude;
    this.focusX = focusX;
    this.focusY = focusY;
    this.focusZ = focusZ;
    this.rotation = rotation;
    // Stored but never read by project(), so this stub always draws a parallel view; the library's
    // camera uses the distance to the screen for its perspective projection.
    this.distanceToScreen = distanceToScreen;
  }

  /** The point on the screen plane, seen from the camera's azimuth and altitude, before it is fitted. */
  private Point2D project(double[] point) {
    double x = point[0] - focusX, y = point[1] - focusY, z = point[2] - focusZ;
    double across = -Math.sin(azimuth) * x + Math.cos(azimuth) * y;
    double up = -Math.sin(altitude) * (Math.cos(azimuth) * x + Math.sin(azimuth) * y) + Math.cos(altitude) * z;
    return new Point2D.Double(across * Math.cos(rotation) - up * Math.sin(rotation), across * Math.sin(rotation) + up * Math.cos(rotation));
  }

  public Point2D toPixel(double[] point) {
    Point2D projected = project(point);
    return new Point2D.Double(getWidth() / 2.0 + (projected.getX() - centreX) * scale, getHeight() / 2.0 - (projected.getY() - centreY) * scale);
  }

  private double[] corner(int bits) {
    return new double[] {box[bits & 1], box[2 + (bits >> 1 & 1)], box[4 + (bits >> 2 & 1)]};
  }

  /** Fits the box to the panel, draws its edges, then the elements. */
  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    double left = Double.POSITIVE_INFINITY, right = Double.NEGATIVE_INFINITY, bottom = left, top = right;
    for (int bits = 0; bits < 8; bits++) {
      Point2D projected = project(corner(bits));
      left = Math.min(left, projected.getX());
      right = Math.max(right, projected.getX());
      bottom = Math.min(bottom, projected.getY());
      top = Math.max(top, projected.getY());
    }
    scale = 0.9 * Math.min(getWidth() / (right - left), getHeight() / (top - bottom));
    centreX = (left + right) / 2;
    centreY = (bottom + top) / 2;
    g.setColor(Color.LIGHT_GRAY);
    for (int bits = 0; bits < 8; bits++) {
      for (int axis = 1; axis < 8; axis <<= 1) {
        if ((bits & axis) == 0) g.draw(new Line2D.Double(toPixel(corner(bits)), toPixel(corner(bits | axis))));
      }
    }
    for (Element element : elements) element.draw(this, g);
  }
}
