/*
 * Builds a copy of an assign from its element. Every direct from child becomes a FromDefinition
 * and every to child a ToDefinition, each list in document order. All the work happens in the
 * constructor, and the lists are returned as held.
 */
package org.ow2.orchestra.facade.def;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A copy of an assign, with its sources and targets.
 */
public class CopyDefinition implements Serializable {
  private final List<FromDefinition> fromDefinitionList = new ArrayList<FromDefinition>();
  private final List<ToDefinition> toDefinitionList = new ArrayList<ToDefinition>();

  public CopyDefinition(Element element) {
    // Every from child is kept, not just the first; an element with none leaves the list empty.
    for (Element fromElement : BpelReader.children(element, "from")) {
      fromDefinitionList.add(new FromDefinition(fromElement));
    }
    for (Element toElement : BpelReader.children(element, "to")) {
      toDefinitionList.add(new ToDefinition(toElement));
    }
  }

  public List<FromDefinition> getFromDefinitionList() {
    return fromDefinitionList;
  }

  public List<ToDefinition> getToDefinitionList() {
    return toDefinitionList;
  }
}
