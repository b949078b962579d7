// Stand-in for the simulation library: a line through points of a 2D drawing panel.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

public class ElementPolygon implements Drawable {
  private double[][] points = new double[0][];
  private Color color = Color.BLACK;
  private boolean visible = true;

  public void setData(double[][] points, Color color, boolean visible) {
    this.points = points;
    this.color = color;
    this.visible = visible;
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible || points.length == 0) return;
    Path2D.Double line = new Path2D.Double();
    line.moveTo(panel.xToPix(points[0][0]), panel.yToPix(points[0][1]));
    for (double[] point : points) line.lineTo(panel.xToPix(point[0]), panel.yToPix(point[1]));
    g.setColor(color);
    g.draw(line);
  }
}
