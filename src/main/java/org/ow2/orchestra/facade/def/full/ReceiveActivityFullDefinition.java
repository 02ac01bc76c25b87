/*
 * Reads a receive element. The superclass reads partnerLink, portType, operation, messageExchange,
 * correlations and toParts just as it does for a reply. This class adds the createInstance flag
 * and one FromPartDefinition per fromPart inside fromParts.
 */
package org.ow2.orchestra.facade.def.full;

import java.util.ArrayList;
import java.util.List;

import org.ow2.orchestra.facade.def.BpelReader;
import org.ow2.orchestra.facade.def.FromPartDefinition;
import org.w3c.dom.Element;

/**
 * A receive: the operation, message exchange and correlations, read as a reply's are, with
 * whether it creates the instance and the parts it copies out.
 */
public class ReceiveActivityFullDefinition extends ReplyActivityFullDefinition {
  private final boolean createInstance;
  private final List<FromPartDefinition> fromPartDefinitions = new ArrayList<FromPartDefinition>();

  public ReceiveActivityFullDefinition(Element element) {
    super(element);
    // True only as BpelReader.isYes judges the createInstance attribute; it also decides how an
    // absent attribute reads.
    createInstance = BpelReader.isYes(element, "createInstance");
    for (Element fromPartElement : BpelReader.children(element, "fromParts", "fromPart")) {
      fromPartDefinitions.add(new FromPartDefinition(fromPartElement));
    }
  }

  public boolean isCreateInstance() {
    return createInstance;
  }

  public List<FromPartDefinition> getFromPartDefinitions() {
    return fromPartDefinitions;
  }
}
