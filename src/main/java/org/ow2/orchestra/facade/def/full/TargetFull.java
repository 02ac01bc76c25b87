/*
 * Holds the linkName attribute of a link target; SourceFull extends it to add a transition
 * condition.
 */
package org.ow2.orchestra.facade.def.full;

import java.io.Serializable;

import org.ow2.orchestra.facade.def.BpelReader;
import org.w3c.dom.Element;

/**
 * A link that an activity waits for.
 */
public class TargetFull implements Serializable {
  private final String linkName;

  public TargetFull(Element element) {
    linkName = BpelReader.attribute(element, "linkName");
  }

  public String getLinkName() {
    return linkName;
  }
}
