// Stand-in for the simulation library: video capture of a simulation.
package org.colos.ejs.library.utils;

public class VideoUtilClass {}
