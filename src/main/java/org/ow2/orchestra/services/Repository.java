/*
 * Deploys a process by parsing its BPEL and WSDL URLs, checking that the BPEL root is a process,
 * and appending a new ProcessFullDefinition to an in-memory list. Undeploy never removes entries:
 * it marks the matching DEPLOYED ones UNDEPLOYED, so lookups by that state still find them.
 * Lookups scan the whole list and match name space, name and state.
 */
package org.ow2.orchestra.services;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.ow2.orchestra.facade.def.ProcessState;
import org.ow2.orchestra.facade.def.full.ProcessFullDefinition;
import org.w3c.dom.Element;

/**
 * Keeps the deployed and undeployed process definitions in memory, in deployment order.
 */
public class Repository implements Querier {
  private final List<ProcessFullDefinition> processFullDefinitions = new ArrayList<ProcessFullDefinition>();

  public void deploy(URL bpel, URL wsdl) {
    Element processElement = readDocument("BPEL", bpel);
    // The WSDL is parsed only so that an absent or unreadable one fails the deploy; its content is
    // dropped. Both reads come before the root check, so a missing WSDL is reported even for a
    // BPEL that is not a process.
    readDocument("WSDL", wsdl);
    if (!"process".equals(processElement.getLocalName())) {
      throw new IllegalArgumentException("The BPEL document is not a process: " + bpel);
    }
    // Reached only after every check has passed, so a failed deploy leaves the list unchanged.
    // Deploying the same process twice adds a second DEPLOYED entry.
    processFullDefinitions.add(new ProcessFullDefinition(processElement));
  }

  public void undeploy(QName processQName) {
    // All DEPLOYED entries with this name are marked. After two deploys of one process, a single
    // undeploy makes both UNDEPLOYED, and a second undeploy throws.
    List<ProcessFullDefinition> deployedDefinitions = findProcessDefinitions(processQName, ProcessState.DEPLOYED);
    if (deployedDefinitions.isEmpty()) {
      throw new IllegalStateException("No deployed process to undeploy: " + processQName);
    }
    for (ProcessFullDefinition processFullDefinition : deployedDefinitions) {
      processFullDefinition.setState(ProcessState.UNDEPLOYED);
    }
  }

  public List<ProcessFullDefinition> findProcessDefinitions(QName processQName, ProcessState processState) {
    List<ProcessFullDefinition> foundDefinitions = new ArrayList<ProcessFullDefinition>();
    for (ProcessFullDefinition processFullDefinition : processFullDefinitions) {
      QName qName = new QName(processFullDefinition.getNameSpace(), processFullDefinition.getName());
      if (qName.equals(processQName) && processFullDefinition.getState() == processState) {
        foundDefinitions.add(processFullDefinition);
      }
    }
    return foundDefinitions;
  }

  private static Element readDocument(String documentKind, URL url) {
    if (url == null) {
      throw new IllegalArgumentException("The " + documentKind + " document is missing");
    }
    try {
      DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
      // Without name space awareness the DOM leaves getLocalName null, and the process check in
      // deploy would then reject every document.
      documentBuilderFactory.setNamespaceAware(true);
      return documentBuilderFactory.newDocumentBuilder().parse(url.toString()).getDocumentElement();
    } catch (Exception exception) {
      throw new IllegalArgumentException("Cannot read the " + documentKind + " document " + url, exception);
    }
  }
}
