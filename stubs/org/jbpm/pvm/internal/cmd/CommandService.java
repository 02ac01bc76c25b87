// Stand-in for a library that no registry serves: the command service of the process virtual machine.
package org.jbpm.pvm.internal.cmd;

import org.jbpm.pvm.env.Environment;
import org.jbpm.pvm.env.EnvironmentFactory;

/**
 * Runs each command inside an environment that it opens and closes around it.
 */
public class CommandService {
  private final EnvironmentFactory environmentFactory;

  public CommandService(EnvironmentFactory environmentFactory) {
    this.environmentFactory = environmentFactory;
  }

  /**
   * A checked exception of the command comes back wrapped in a RuntimeException; unchecked ones and
   * errors, such as a failed assertion, pass unchanged.
   */
  public <T> T execute(Command<T> command) {
    Environment environment = environmentFactory.openEnvironment();
    try {
      return command.execute(environment);
    } catch (RuntimeException exception) {
      throw exception;
    } catch (Exception exception) {
      throw new RuntimeException(exception);
    } finally {
      environment.close();
    }
  }
}
