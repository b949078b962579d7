// Stand-in for the simulation library: a mesh of 3D points that a 3D drawing panel draws as lines.
package org.opensourcephysics.display3d.core;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

public abstract class Element {
  private double[][][] mesh = new double[0][][];
  private Color lineColor = Color.BLACK, fillColor;
  private boolean visible = true;

  /** mesh[i][j] is the point {x, y, z} of the i-th first and j-th second division. */
  public void setMesh(double[][][] mesh, Color lineColor, Color fillColor, boolean visible) {
    this.mesh = mesh;
    this.lineColor = lineColor;
    this.fillColor = fillColor;
    this.visible = visible;
  }

  /** Each cell of the mesh: filled, then outlined. */
  void draw(DrawingPanel3D panel, Graphics2D g) {
    if (!visible) return;
    for (int i = 0; i + 1 < mesh.length; i++) {
      for (int j = 0; j + 1 < mesh[i].length; j++) {
        Path2D.Double cell = new Path2D.Double();
        double[][] corners = {mesh[i][j], mesh[i + 1][j], mesh[i + 1][j + 1], mesh[i][j + 1]};
        for (double[] corner : corners) {
          Point2D pixel = panel.toPixel(corner);
          if (cell.getCurrentPoint() == null) cell.moveTo(pixel.getX(), pixel.getY());
          else cell.lineTo(pixel.getX(), pixel.getY());
        }
        cell.closePath();
        if (fillColor != null) {
          g.setColor(fillColor);
          g.fill(cell);
        }
        g.setColor(lineColor);
        g.draw(cell);
      }
    }
  }
}
