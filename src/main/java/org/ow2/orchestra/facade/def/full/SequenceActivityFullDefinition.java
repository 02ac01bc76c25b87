/*
 * Reads a sequence element and keeps, uncopied, the list of child activity definitions that
 * BpelReader.activities builds from it. getEnclosedActivities returns that same list, in the order
 * it was built.
 */
package org.ow2.orchestra.facade.def.full;

import java.util.List;

import org.ow2.orchestra.facade.def.BpelReader;
import org.w3c.dom.Element;

/**
 * A sequence and the activities it encloses, in order.
 */
public class SequenceActivityFullDefinition extends ActivityFullDefinition {
  private final List<ActivityFullDefinition> enclosedActivities;

  public SequenceActivityFullDefinition(Element element) {
    super(element);
    enclosedActivities = BpelReader.activities(element);
  }

  public List<ActivityFullDefinition> getEnclosedActivities() {
    return enclosedActivities;
  }
}
