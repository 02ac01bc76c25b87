/*
 * Reads a variable declaration's name and its messageType, type and element attributes, resolving
 * each to a QName on the declaring element. Any that are absent stay null.
 */
package org.ow2.orchestra.facade.def;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * A variable declared by a process or a scope.
 */
public class VariableDefinition implements Serializable {
  private final String name;
  private final QName messageType;
  private final QName type;
  private final QName element;

  /**
   * The parameter is named variableElement because the field called element holds the element
   * QName.
   */
  public VariableDefinition(Element variableElement) {
    name = BpelReader.attribute(variableElement, "name");
    messageType = BpelReader.qName(variableElement, "messageType");
    type = BpelReader.qName(variableElement, "type");
    element = BpelReader.qName(variableElement, "element");
  }

  public String getName() {
    return name;
  }

  public QName getMessageType() {
    return messageType;
  }

  public QName getType() {
    return type;
  }

  public QName getElement() {
    return element;
  }
}
