// Stand-in for a library that no registry serves: the environment of the process virtual machine.
package org.jbpm.pvm.env;

/**
 * An environment opened by a factory, current on its thread until it is closed.
 */
public class Environment {
  private static final ThreadLocal<Environment> CURRENT_ENVIRONMENT = new ThreadLocal<Environment>();

  private final EnvironmentFactory environmentFactory;

  Environment(EnvironmentFactory environmentFactory) {
    this.environmentFactory = environmentFactory;
    CURRENT_ENVIRONMENT.set(this);
  }

  /**
   * Gives the environment open on this thread, or null when none is open.
   */
  public static Environment getCurrent() {
    return CURRENT_ENVIRONMENT.get();
  }

  public Object get(Class<?> type) {
    return environmentFactory.get(type);
  }

  public void close() {
    CURRENT_ENVIRONMENT.remove();
  }
}
