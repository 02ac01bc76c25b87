/*
 * Reads a reply element's partnerLink, portType, operation and messageExchange attributes and its
 * correlation and toPart children into fields set once in the constructor.
 * ReceiveActivityFullDefinition extends this class, so any change to what is read here changes
 * receives too.
 */
package org.ow2.orchestra.facade.def.full;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.ow2.orchestra.facade.def.BpelReader;
import org.ow2.orchestra.facade.def.CorrelationDefinition;
import org.ow2.orchestra.facade.def.ToPartDefinition;
import org.w3c.dom.Element;

/**
 * A reply: the operation it answers, its correlations and the parts it fills.
 */
public class ReplyActivityFullDefinition extends ActivityFullDefinition {
  private final String partnerLink;
  private final QName portType;
  private final String operation;
  private final String messageExchange;
  private final List<CorrelationDefinition> correlationDefinitions = new ArrayList<CorrelationDefinition>();
  private final List<ToPartDefinition> toPartDefinitions = new ArrayList<ToPartDefinition>();

  public ReplyActivityFullDefinition(Element element) {
    super(element);
    partnerLink = BpelReader.attribute(element, "partnerLink");
    // Read through BpelReader.qName into a QName, unlike the other attributes, which stay plain
    // strings.
    portType = BpelReader.qName(element, "portType");
    operation = BpelReader.attribute(element, "operation");
    messageExchange = BpelReader.attribute(element, "messageExchange");
    // Each correlation is looked for inside a correlations wrapper, and each toPart inside
    // toParts. The lists keep the order in which BpelReader.children yields the elements.
    for (Element correlationElement : BpelReader.children(element, "correlations", "correlation")) {
      correlationDefinitions.add(new CorrelationDefinition(correlationElement));
    }
    for (Element toPartElement : BpelReader.children(element, "toParts", "toPart")) {
      toPartDefinitions.add(new ToPartDefinition(toPartElement));
    }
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

  public String getMessageExchange() {
    return messageExchange;
  }

  /**
   * Both list getters return the fields themselves, so a caller's changes reach this definition.
   */
  public List<CorrelationDefinition> getCorrelationDefinitions() {
    return correlationDefinitions;
  }

  public List<ToPartDefinition> getToPartDefinitions() {
    return toPartDefinitions;
  }
}
