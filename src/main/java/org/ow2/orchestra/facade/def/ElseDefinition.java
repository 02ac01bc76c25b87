/*
 * Holds the definition of the first activity child of the branch element, or null when it has
 * none; ElseIfFullDefinition adds a condition on top.
 */
package org.ow2.orchestra.facade.def;

import java.io.Serializable;

import org.ow2.orchestra.facade.def.full.ActivityFullDefinition;
import org.w3c.dom.Element;

/**
 * The else branch of an if, with the activity it encloses.
 */
public class ElseDefinition implements Serializable {
  private final ActivityFullDefinition activityDefinition;

  public ElseDefinition(Element element) {
    activityDefinition = BpelReader.enclosedActivity(element);
  }

  public ActivityFullDefinition getActivityDefinition() {
    return activityDefinition;
  }

  /**
   * Reads the id through the enclosed activity, so it needs a branch that has one.
   */
  public String getActivityDefinitionUUID() {
    return activityDefinition.getUUID();
  }
}
