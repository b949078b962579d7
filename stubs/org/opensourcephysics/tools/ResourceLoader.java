// Stand-in for the simulation library: finds the program's resources.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  /** A place, after the class path, where resources are looked for: a folder, a URL or a class path folder. */
  public static void addSearchPath(String path) {
    searchPaths.add(path);
  }

  /** The resource of that name on the class path, else in the first search path that has it; or null. */
  public static URL getResource(String name) {
    String relative = name.startsWith("/") ? name.substring(1) : name;
    URL found = ResourceLoader.class.getClassLoader().getResource(relative);
    for (int i = 0; found == null && i < searchPaths.size(); i++) {
      String path = searchPaths.get(i).endsWith("/") ? searchPaths.get(i) : searchPaths.get(i) + "/";
      found = ResourceLoader.class.getClassLoader().getResource(path + relative);
      try {
        if (found == null && new File(path + relative).isFile()) found = new File(path + relative).toURI().toURL();
        if (found == null && path.contains(":/")) {
          URL url = new URL(path + relative);
          try (InputStream stream = url.openStream()) {
            found = url;
          }
        }
      } catch (IOException exception) {
        // not in this place
      }
    }
    return found;
  }
}
