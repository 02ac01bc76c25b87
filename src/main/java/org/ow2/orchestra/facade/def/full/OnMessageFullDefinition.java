/*
 * Reads a message branch of a pick. The partner link, port type, operation, variable and message
 * exchange come from attributes. The correlations and fromParts come from under their wrapper
 * children, and the first activity child becomes the activity to run. All reading happens in the
 * constructor, and the getters return what it stored.
 */
package org.ow2.orchestra.facade.def.full;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.ow2.orchestra.facade.def.BpelReader;
import org.ow2.orchestra.facade.def.CorrelationDefinition;
import org.ow2.orchestra.facade.def.FromPartDefinition;
import org.w3c.dom.Element;

/**
 * A message branch of a pick: the operation it waits on and the activity it runs.
 */
public class OnMessageFullDefinition implements Serializable {
  private final String partnerLink;
  private final QName portType;
  private final String operation;
  private final String variable;
  private final String messageExchange;
  private final List<CorrelationDefinition> correlationDefinitionList = new ArrayList<CorrelationDefinition>();
  private final List<FromPartDefinition> fromPartDefinitionList = new ArrayList<FromPartDefinition>();
  private final ActivityFullDefinition activityFullDefinition;

  public OnMessageFullDefinition(Element element) {
    partnerLink = BpelReader.attribute(element, "partnerLink");
    // The port type's prefix is resolved on this element; an unprefixed value gets no namespace.
    portType = BpelReader.qName(element, "portType");
    operation = BpelReader.attribute(element, "operation");
    variable = BpelReader.attribute(element, "variable");
    messageExchange = BpelReader.attribute(element, "messageExchange");
    // Each correlation under correlations is kept in document order; with no wrapper, the list
    // stays empty.
    for (Element correlationElement : BpelReader.children(element, "correlations", "correlation")) {
      correlationDefinitionList.add(new CorrelationDefinition(correlationElement));
    }
    for (Element fromPartElement : BpelReader.children(element, "fromParts", "fromPart")) {
      fromPartDefinitionList.add(new FromPartDefinition(fromPartElement));
    }
    // Only children whose local name matches an activity type count, and the first of them is
    // used; the result is null when none matches.
    activityFullDefinition = BpelReader.enclosedActivity(element);
  }

  public String getPartnerLink() {
    return partnerLink;
  }

  public QName getPortType() {
    return portType;
  }

  public String getOperation() {
    return operation;
  }

  public String getVariable() {
    return variable;
  }

  public String getMessageExchange() {
    return messageExchange;
  }

  public List<CorrelationDefinition> getCorrelationDefinitionList() {
    return correlationDefinitionList;
  }

  public List<FromPartDefinition> getFromPartDefinitionList() {
    return fromPartDefinitionList;
  }

  public ActivityFullDefinition getActivityFullDefinition() {
    return activityFullDefinition;
  }
}
