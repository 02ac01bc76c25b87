/*
 * Gives each test instance its own Repository and an EnvironmentFactory built with that
 * repository, so one instance's deploys are not seen by another. Subclasses implement deploy(),
 * normally by calling deploy(URL, URL). The name space and name passed to the constructor must
 * match the deployed process, or undeploy throws IllegalStateException.
 */
package org.ow2.orchestra.test.activities.wait;

import java.net.URL;

import javax.xml.namespace.QName;

import junit.framework.TestCase;

import org.jbpm.pvm.env.EnvironmentFactory;
import org.ow2.orchestra.services.Repository;

/**
 * Base of the tests that deploy one process, with its own repository and environment factory.
 */
public abstract class WaitTestCase extends TestCase {
  private final String processNamespace;
  private final String processName;
  private final Repository repository = new Repository();
  private final EnvironmentFactory environmentFactory = new EnvironmentFactory(repository);

  public WaitTestCase(String processNamespace, String processName) {
    this.processNamespace = processNamespace;
    this.processName = processName;
  }

  public String getProcessNamespace() {
    return processNamespace;
  }

  public String getProcessName() {
    return processName;
  }

  public EnvironmentFactory getEnvironmentFactory() {
    return environmentFactory;
  }

  public abstract void deploy();

  public void deploy(URL bpel, URL wsdl) {
    repository.deploy(bpel, wsdl);
  }

  public void undeploy() {
    repository.undeploy(new QName(processNamespace, processName));
  }
}
