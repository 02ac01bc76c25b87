/*
 * Base of every activity definition. Its constructor reads the parts common to all activities: the
 * type from the element's local name, the name attribute, the link sources and targets under their
 * wrapper children, and the targets' join condition. Subclasses call it first and then read their
 * own children. Each definition gets a random id when it is built, and fullCopy gives an
 * independent copy through Java serialization.
 */
package org.ow2.orchestra.facade.def.full;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.ow2.orchestra.facade.def.BpelReader;
import org.ow2.orchestra.facade.runtime.ActivityType;
import org.w3c.dom.Element;

/**
 * The definition of an activity: its type, name, unique id and links; an empty is one as it stands.
 */
public class ActivityFullDefinition implements Serializable {
  private final ActivityType type;
  private final String name;
  /**
   * Each constructed definition gets a new random id. Deserialization restores field values
   * without running this initializer, so a fullCopy keeps the same id as its original.
   */
  private final String uuid = UUID.randomUUID().toString();
  private final List<SourceFull> sourceList = new ArrayList<SourceFull>();
  private final List<TargetFull> targetList = new ArrayList<TargetFull>();
  private final String targetsJoinConditionBooleanExpression;
  private final String targetsJoinConditionExpressionLanguage;

  public ActivityFullDefinition(Element element) {
    type = BpelReader.activityType(element);
    name = BpelReader.attribute(element, "name");
    // Sources are taken from every sources child, each source in document order; with no sources
    // child the list is empty.
    for (Element sourceElement : BpelReader.children(element, "sources", "source")) {
      sourceList.add(new SourceFull(sourceElement));
    }
    for (Element targetElement : BpelReader.children(element, "targets", "target")) {
      targetList.add(new TargetFull(targetElement));
    }
    // With several targets children, only the first joinCondition found is used; with none, both
    // join fields are null.
    Element joinConditionElement = BpelReader.child(element, "targets", "joinCondition");
    targetsJoinConditionBooleanExpression = BpelReader.text(joinConditionElement);
    targetsJoinConditionExpressionLanguage = BpelReader.attribute(joinConditionElement, "expressionLanguage");
  }

  public ActivityType getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  public String getUUID() {
    return uuid;
  }

  public List<SourceFull> getSourceList() {
    return sourceList;
  }

  public List<TargetFull> getTargetList() {
    return targetList;
  }

  public String getTargetsJoinConditionBooleanExpression() {
    return targetsJoinConditionBooleanExpression;
  }

  public String getTargetsJoinConditionExpressionLanguage() {
    return targetsJoinConditionExpressionLanguage;
  }

  /**
   * Gives a deep copy, made by serialization, so that the caller cannot change this definition.
   */
  public ActivityFullDefinition fullCopy() {
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      // Everything reachable from this object must be serializable; otherwise writing fails and
      // the IllegalStateException below is thrown.
      ObjectOutputStream objectOutputStream = new ObjectOutputStream(bytes);
      objectOutputStream.writeObject(this);
      objectOutputStream.close();
      return (ActivityFullDefinition) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    } catch (Exception exception) {
      throw new IllegalStateException("Cannot copy the definition of " + type + " " + name, exception);
    }
  }
}
