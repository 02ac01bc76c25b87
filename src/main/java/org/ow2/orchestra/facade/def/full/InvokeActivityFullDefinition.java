/*
 * Reads an invoke after the common activity parts: the operation and its input and output
 * variables from attributes, then the fromPart and toPart elements nested under their fromParts
 * and toParts wrappers.
 */
package org.ow2.orchestra.facade.def.full;

import java.util.ArrayList;
import java.util.List;

import org.ow2.orchestra.facade.def.BpelReader;
import org.ow2.orchestra.facade.def.FromPartDefinition;
import org.ow2.orchestra.facade.def.ToPartDefinition;
import org.w3c.dom.Element;

/**
 * An invoke: the operation it calls, its variables and its parts.
 */
public class InvokeActivityFullDefinition extends ActivityFullDefinition {
  private final String operation;
  private final String inputVariable;
  private final String outputVariable;
  private final List<FromPartDefinition> fromPartDefinitions = new ArrayList<FromPartDefinition>();
  private final List<ToPartDefinition> toPartDefinitions = new ArrayList<ToPartDefinition>();

  public InvokeActivityFullDefinition(Element element) {
    super(element);
    operation = BpelReader.attribute(element, "operation");
    // Absent variables stay null.
    inputVariable = BpelReader.attribute(element, "inputVariable");
    outputVariable = BpelReader.attribute(element, "outputVariable");
    // Two-step paths reach the parts, so parts written directly under the invoke are not found.
    // Each wrapper's parts are collected in document order, and an absent wrapper leaves the list
    // empty.
    for (Element fromPartElement : BpelReader.children(element, "fromParts", "fromPart")) {
      fromPartDefinitions.add(new FromPartDefinition(fromPartElement));
    }
    for (Element toPartElement : BpelReader.children(element, "toParts", "toPart")) {
      toPartDefinitions.add(new ToPartDefinition(toPartElement));
    }
  }

  public String getOperation() {
    return operation;
  }

  public String getInputVariable() {
    return inputVariable;
  }

  public String getOutputVariable() {
    return outputVariable;
  }

  public List<FromPartDefinition> getFromPartDefinitions() {
    return fromPartDefinitions;
  }

  public List<ToPartDefinition> getToPartDefinitions() {
    return toPartDefinitions;
  }
}
