/*
 * Reads an alarm branch of a pick: an optional for duration, an optional until deadline, and the
 * first activity child of the element.
 */
package org.ow2.orchestra.facade.def.full;

import java.io.Serializable;

import org.ow2.orchestra.facade.def.BpelReader;
import org.ow2.orchestra.facade.def.ForDefinition;
import org.ow2.orchestra.facade.def.UntilDefinition;
import org.w3c.dom.Element;

/**
 * An alarm branch of a pick: its duration or deadline and the activity it runs.
 */
public class OnAlarmFullDefinition implements Serializable {
  private final ForDefinition forDefinition;
  private final UntilDefinition untilDefinition;
  private final ActivityFullDefinition activityFullDefinition;

  public OnAlarmFullDefinition(Element element) {
    Element forElement = BpelReader.child(element, "for");
    Element untilElement = BpelReader.child(element, "until");
    // The two are read independently, so neither, one or both may be set; an absent child leaves
    // its definition null.
    forDefinition = forElement == null ? null : new ForDefinition(forElement);
    untilDefinition = untilElement == null ? null : new UntilDefinition(untilElement);
    // The activity is the first child whose local name is an activity type, or null when there is
    // none.
    activityFullDefinition = BpelReader.enclosedActivity(element);
  }

  public ForDefinition getForDefinition() {
    return forDefinition;
  }

  public UntilDefinition getUntilDefinition() {
    return untilDefinition;
  }

  public ActivityFullDefinition getActivityFullDefinition() {
    return activityFullDefinition;
  }
}
