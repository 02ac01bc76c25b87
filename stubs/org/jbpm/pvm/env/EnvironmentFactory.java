// Stand-in for a library that no registry serves: the environment factory of the process virtual machine.
package org.jbpm.pvm.env;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jbpm.pvm.internal.cmd.CommandService;

/**
 * Holds the service objects that its environments serve, its own command service among them.
 */
public class EnvironmentFactory {
  private final List<Object> serviceObjects = new ArrayList<Object>();

  public EnvironmentFactory(Object... serviceObjects) {
    this.serviceObjects.addAll(Arrays.asList(serviceObjects));
    this.serviceObjects.add(new CommandService(this));
  }

  /**
   * Gives the first service object of the given type, or null when there is none.
   */
  public Object get(Class<?> type) {
    for (Object serviceObject : serviceObjects) {
      if (type.isInstance(serviceObject)) {
        return serviceObject;
      }
    }
    return null;
  }

  public Environment openEnvironment() {
    return new Environment(this);
  }
}
