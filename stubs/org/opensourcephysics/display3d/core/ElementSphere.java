// Stand-in for the simulation library: a part of a sphere in a 3D drawing panel.
package org.opensourcephysics.display3d.core;

public class ElementSphere extends Element {}
