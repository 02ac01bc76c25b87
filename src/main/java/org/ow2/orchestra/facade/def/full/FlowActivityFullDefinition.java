/*
 * Reads a flow as the sequence superclass does, then collects the name of each link under its
 * links child, in document order.
 */
package org.ow2.orchestra.facade.def.full;

import java.util.ArrayList;
import java.util.List;

import org.ow2.orchestra.facade.def.BpelReader;
import org.w3c.dom.Element;

/**
 * A flow: its enclosed activities, as a sequence holds them, and the links between them.
 */
public class FlowActivityFullDefinition extends SequenceActivityFullDefinition {
  private final List<String> links = new ArrayList<String>();

  public FlowActivityFullDefinition(Element element) {
    super(element);
    for (Element linkElement : BpelReader.children(element, "links", "link")) {
      // A link without a name attribute adds null to the list.
      links.add(BpelReader.attribute(linkElement, "name"));
    }
  }

  public List<String> getLinks() {
    return links;
  }
}
