/*
 * Reads a link source. TargetFull reads the link name, then the transitionCondition child gives
 * its text as the boolean expression and its expressionLanguage attribute.
 */
package org.ow2.orchestra.facade.def.full;

import org.ow2.orchestra.facade.def.BpelReader;
import org.w3c.dom.Element;

/**
 * A link that an activity starts, with its transition condition.
 */
public class SourceFull extends TargetFull {
  private final String transitionConditionBooleanExpression;
  private final String transitionConditionExpressionLanguage;

  public SourceFull(Element element) {
    super(element);
    // The child is fetched once and used for both values, with no null check here. A source
    // without transitionCondition therefore gets whatever BpelReader.text and BpelReader.attribute
    // return for that.
    Element transitionConditionElement = BpelReader.child(element, "transitionCondition");
    transitionConditionBooleanExpression = BpelReader.text(transitionConditionElement);
    transitionConditionExpressionLanguage = BpelReader.attribute(transitionConditionElement, "expressionLanguage");
  }

  public String getTransitionConditionBooleanExpression() {
    return transitionConditionBooleanExpression;
  }

  public String getTransitionConditionExpressionLanguage() {
    return transitionConditionExpressionLanguage;
  }
}
