/*
 * Reads a process element as a scope, so its declarations and enclosed activity are read as any
 * scope's are, and adds the targetNamespace and queryLanguage attributes. The name space together
 * with the name forms the QName by which Repository finds the process. State is the only field
 * that changes after construction.
 */
package org.ow2.orchestra.facade.def.full;

import java.util.Date;

import org.ow2.orchestra.facade.def.BpelReader;
import org.ow2.orchestra.facade.def.ProcessState;
import org.w3c.dom.Element;

/**
 * A process: a scope with its name space, query language, deployment date and state.
 */
public class ProcessFullDefinition extends ScopeActivityFullDefinition {
  private final String nameSpace;
  private final String queryLanguage;
  /**
   * Stamped when the object is built, that is when Repository.deploy reads the process, not taken
   * from the document.
   */
  private final Date deployedDate = new Date();
  /**
   * Every new definition starts DEPLOYED, and Repository.undeploy moves it to UNDEPLOYED.
   */
  private ProcessState state = ProcessState.DEPLOYED;

  public ProcessFullDefinition(Element element) {
    super(element);
    nameSpace = BpelReader.attribute(element, "targetNamespace");
    queryLanguage = BpelReader.attribute(element, "queryLanguage");
  }

  public String getNameSpace() {
    return nameSpace;
  }

  public String getQueryLanguage() {
    return queryLanguage;
  }

  public Date getDeployedDate() {
    return deployedDate;
  }

  public ProcessState getState() {
    return state;
  }

  public void setState(ProcessState state) {
    this.state = state;
  }

  @Override
  public ProcessFullDefinition fullCopy() {
    return (ProcessFullDefinition) super.fullCopy();
  }
}
