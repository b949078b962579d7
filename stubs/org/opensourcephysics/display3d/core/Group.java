// Stand-in for the simulation library: a surface in a 3D drawing panel.
package org.opensourcephysics.display3d.core;

public class Group extends Element {}
