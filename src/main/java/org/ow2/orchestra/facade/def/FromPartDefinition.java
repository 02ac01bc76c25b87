/*
 * Holds a fromPart's part name and the variable it is copied into, both raw attribute strings that
 * are null when absent.
 */
package org.ow2.orchestra.facade.def;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * A message part copied into a variable.
 */
public class FromPartDefinition implements Serializable {
  private final String part;
  private final String toVariable;

  public FromPartDefinition(Element element) {
    part = BpelReader.attribute(element, "part");
    toVariable = BpelReader.attribute(element, "toVariable");
  }

  public String getPart() {
    return part;
  }

  public String getToVariable() {
    return toVariable;
  }
}
