// Stand-in for the simulation library: the value of a view variable.
package org.colos.ejs.library.control;

public class Value {
  private final Object object;

  Value(Object object) {
    this.object = object;
  }

  public Object getObject() {
    return object;
  }
}
