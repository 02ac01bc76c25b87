// Stand-in for a library that no registry serves: a command of the process virtual machine.
package org.jbpm.pvm.internal.cmd;

import org.jbpm.pvm.env.Environment;

/**
 * A piece of work that a command service runs inside an environment.
 */
public interface Command<T> {
  T execute(Environment environment) throws Exception;
}
