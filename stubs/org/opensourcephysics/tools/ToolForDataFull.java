// Stand-in for the simulation library: the full tool for the program's data.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {}
