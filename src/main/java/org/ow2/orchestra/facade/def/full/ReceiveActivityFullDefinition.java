package org.ow2.orchestra.facade.def.full;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.ow2.orchestra.facade.def.BpelReader;
import org.ow2.orchestra.facade.def.CorrelationDefinition;
import org.ow2.orchestra.facade.def.FromPartDefinition;
import org.w3c.dom.Element;

/**
 * A receive: the operation it waits on, its correlations and the parts it copies out.
 */
public class ReceiveActivityFullDefinition extends ActivityFullDefinition {
  private final String partnerLink;
  private final QName portType;
  private final String operation;
  private final String messageExchange;
  private final boolean createInstance;
  private final List<CorrelationDefinition> correlationDefinitions = new ArrayList<CorrelationDefinition>();
  private final List<FromPartDefinition> fromPartDefinitions = new ArrayList<FromPartDefinition>();

  public ReceiveActivityFullDefinition(Element element) {
    super(element);
    partnerLink = BpelReader.attribute(element, "partnerLink");
    portType = BpelReader.qName(element, "portType");
    operation = BpelReader.attribute(element, "operation");
    messageExchange = BpelReader.attribute(element, "messageExchange");
    createInstance = BpelReader.isYes(element, "createInstance");
    for (Element correlationElement : BpelReader.children(element, "correlations", "correlation")) {
      correlationDefinitions.add(new CorrelationDefinition(correlationElement));
    }
    for (Element fromPartElement : BpelReader.children(element, "fromParts", "fromPart")) {
      fromPartDefinitions.add(new FromPartDefinition(fromPartElement));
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

  public boolean isCreateInstance() {
    return createInstance;
  }

  public List<CorrelationDefinition> getCorrelationDefinitions() {
    return correlationDefinitions;
  }

  public List<FromPartDefinition> getFromPartDefinitions() {
    return fromPartDefinitions;
  }
}
