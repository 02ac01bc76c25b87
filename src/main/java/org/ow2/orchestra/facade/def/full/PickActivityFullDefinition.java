/*
 * Reads a pick element into one branch definition per onMessage child and one per onAlarm child,
 * after the superclass reads the common activity data. Both lists are filled only in the
 * constructor and are handed out by the getters as they are, not copied.
 */
package org.ow2.orchestra.facade.def.full;

import java.util.ArrayList;
import java.util.List;

import org.ow2.orchestra.facade.def.BpelReader;
import org.w3c.dom.Element;

/**
 * A pick and its message and alarm branches.
 */
public class PickActivityFullDefinition extends ActivityFullDefinition {
  private final List<OnMessageFullDefinition> onMessageDefinitionList = new ArrayList<OnMessageFullDefinition>();
  private final List<OnAlarmFullDefinition> onAlarmDefinitionList = new ArrayList<OnAlarmFullDefinition>();

  public PickActivityFullDefinition(Element element) {
    super(element);
    for (Element onMessageElement : BpelReader.children(element, "onMessage")) {
      onMessageDefinitionList.add(new OnMessageFullDefinition(onMessageElement));
    }
    for (Element onAlarmElement : BpelReader.children(element, "onAlarm")) {
      onAlarmDefinitionList.add(new OnAlarmFullDefinition(onAlarmElement));
    }
  }

  /**
   * Returns the live list, so a caller that adds or removes entries changes this definition.
   */
  public List<OnMessageFullDefinition> getOnMessageDefinitionList() {
    return onMessageDefinitionList;
  }

  public List<OnAlarmFullDefinition> getOnAlarmDefinitionList() {
    return onAlarmDefinitionList;
  }
}
