/*
 * Holds the set and initiate attributes of a correlation element as raw strings, null when absent.
 */
package org.ow2.orchestra.facade.def;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * A correlation of a messaging activity: the set it uses and whether it initiates it.
 */
public class CorrelationDefinition implements Serializable {
  private final String set;
  private final String initiate;

  public CorrelationDefinition(Element element) {
    set = BpelReader.attribute(element, "set");
    // initiate keeps the attribute text instead of going through isYes, so values other than yes
    // are kept as written.
    initiate = BpelReader.attribute(element, "initiate");
  }

  public String getSet() {
    return set;
  }

  public String getInitiate() {
    return initiate;
  }
}
