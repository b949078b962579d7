// Stand-in for the simulation library: a panel that draws its drawables, in order, over a world box.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  private final List<Drawable> drawables = new ArrayList<Drawable>();
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private boolean square;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    setPreferredSize(new Dimension(300, 300));
  }

  public void addDrawable(Drawable drawable) {
    drawables.add(drawable);
  }

  /** The world box; square keeps one scale on both axes. */
  public void setWorld(double minimumX, double maximumX, double minimumY, double maximumY, boolean square) {
    this.minimumX = minimumX;
    this.maximumX = maximumX;
    this.minimumY = minimumY;
    this.maximumY = maximumY;
    this.square = square;
  }

  /** Pixels per unit, across (true) or down (false). */
  private double scale(boolean across) {
    double scaleX = getWidth() / (maximumX - minimumX), scaleY = getHeight() / (maximumY - minimumY);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    return across ? scaleX : scaleY;
  }

  public double xToPix(double x) {
    return (getWidth() - scale(true) * (maximumX - minimumX)) / 2 + (x - minimumX) * scale(true);
  }

  public double yToPix(double y) {
    return (getHeight() - scale(false) * (maximumY - minimumY)) / 2 + (maximumY - y) * scale(false);
  }

  public double pixToX(double pixel) {
    return minimumX + (pixel - xToPix(minimumX)) / scale(true);
  }

  public double pixToY(double pixel) {
    return maximumY - (pixel - yToPix(maximumY)) / scale(false);
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    for (Drawable drawable : drawables) drawable.draw(this, (Graphics2D) g);
  }
}
