/*
 * Looks the querier up by its type in the environment current on the calling thread, so an
 * environment must be open when getQuerier runs.
 */
package org.ow2.orchestra.test.services.def;

import org.jbpm.pvm.env.Environment;
import org.ow2.orchestra.services.Querier;

/**
 * Runs the sub-typed definition checks with the querier of the current environment.
 */
public class SubTypesDefinitionTest extends AbstractSubTypesDefinitionTest {
  @Override
  public Querier getQuerier() {
    return (Querier) Environment.getCurrent().get(Querier.class);
  }
}
