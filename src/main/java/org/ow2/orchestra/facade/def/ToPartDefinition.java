/*
 * Holds a toPart's part name and the variable that fills it, both raw attribute strings that are
 * null when absent.
 */
package org.ow2.orchestra.facade.def;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * A message part filled from a variable.
 */
public class ToPartDefinition implements Serializable {
  private final String part;
  private final String fromVariable;

  public ToPartDefinition(Element element) {
    part = BpelReader.attribute(element, "part");
    fromVariable = BpelReader.attribute(element, "fromVariable");
  }

  public String getPart() {
    return part;
  }

  public String getFromVariable() {
    return fromVariable;
  }
}
