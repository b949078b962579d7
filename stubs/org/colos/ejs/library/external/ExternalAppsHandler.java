// Stand-in for the simulation library: the external applications of a model.
package org.colos.ejs.library.external;

import org.colos.ejs.library.AbstractModel;

public class ExternalAppsHandler {
  public ExternalAppsHandler(AbstractModel model) {}

  /** Resets the registered external applications: this stand-in registers none. */
  public void resetIC() {}
}
