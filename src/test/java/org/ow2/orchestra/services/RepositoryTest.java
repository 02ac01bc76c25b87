/*
 * Drives a fresh Repository through deploy, undeploy and failing deploys, and counts the
 * definitions found by QName and state after each step.
 */
package org.ow2.orchestra.services;

import java.net.URL;

import javax.xml.namespace.QName;

import junit.framework.TestCase;

import org.ow2.orchestra.facade.def.ProcessState;
import org.ow2.orchestra.test.services.def.AbstractSubTypesDefinitionTest;

/**
 * Checks the rules of deployment, undeployment and querying by state.
 */
public class RepositoryTest extends TestCase {
  /**
   * Must equal the targetNamespace and name of the process in definitiontest.bpel, or every lookup
   * below finds nothing.
   */
  private static final QName PROCESS_QNAME = new QName("http://orchestra.ow2.org/definitiontest", "definitiontest");
  /**
   * Loaded relative to the package of AbstractSubTypesDefinitionTest. getResource gives null for a
   * missing file, and deploy then throws IllegalArgumentException.
   */
  private static final URL BPEL = AbstractSubTypesDefinitionTest.class.getResource("definitiontest.bpel");
  private static final URL WSDL = AbstractSubTypesDefinitionTest.class.getResource("definitiontest.wsdl");

  private final Repository repository = new Repository();

  public void testStateBeforeAndAfterUndeploy() {
    repository.deploy(BPEL, WSDL);
    assertEquals(1, repository.findProcessDefinitions(PROCESS_QNAME, ProcessState.DEPLOYED).size());
    assertEquals(0, repository.findProcessDefinitions(PROCESS_QNAME, ProcessState.UNDEPLOYED).size());
    // Undeploy changes the state of the single entry rather than removing it, so the counts go
    // from 1 and 0 to 0 and 1.
    repository.undeploy(PROCESS_QNAME);
    assertEquals(0, repository.findProcessDefinitions(PROCESS_QNAME, ProcessState.DEPLOYED).size());
    assertEquals(1, repository.findProcessDefinitions(PROCESS_QNAME, ProcessState.UNDEPLOYED).size());
  }

  public void testUndeployWithNothingDeployedFails() {
    try {
      repository.undeploy(PROCESS_QNAME);
      fail("undeploy should fail");
    } catch (IllegalStateException expected) {
      // QName.toString gives the name space in braces followed by the local name, and the message
      // must contain that text.
      assertTrue(expected.getMessage().contains(PROCESS_QNAME.toString()));
    }
  }

  public void testDeployFailsOnMissingWsdlAndOnBpelThatIsNotAProcess() {
    try {
      // The BPEL parses first, then the null WSDL fails in readDocument, so the message names
      // WSDL.
      repository.deploy(BPEL, null);
      fail("deploy without a WSDL should fail");
    } catch (IllegalArgumentException expected) {
      assertTrue(expected.getMessage().contains("WSDL"));
    }
    try {
      // The WSDL is passed as the BPEL: it parses, but its root element is not named process.
      repository.deploy(WSDL, WSDL);
      fail("deploy of a BPEL that is not a process should fail");
    } catch (IllegalArgumentException expected) {
      assertTrue(expected.getMessage().contains("not a process"));
    }
    // Shows that neither failed deploy added an entry.
    assertEquals(0, repository.findProcessDefinitions(PROCESS_QNAME, ProcessState.DEPLOYED).size());
  }
}
