/*
 * Reads a while element's condition child: its text becomes the boolean expression and its
 * expressionLanguage attribute the language. RepeatUntilActivityFullDefinition inherits this
 * constructor, so changes here also change how a repeatUntil is read.
 */
package org.ow2.orchestra.facade.def.full;

import org.ow2.orchestra.facade.def.BpelReader;
import org.w3c.dom.Element;

/**
 * A while and its condition.
 */
public class WhileActivityFullDefinition extends ActivityFullDefinition {
  private final String conditionBooleanExpression;
  private final String conditionExpressionLanguage;

  public WhileActivityFullDefinition(Element element) {
    super(element);
    // The condition child is fetched once and passed to both reads without a null check.
    Element conditionElement = BpelReader.child(element, "condition");
    conditionBooleanExpression = BpelReader.text(conditionElement);
    conditionExpressionLanguage = BpelReader.attribute(conditionElement, "expressionLanguage");
  }

  public String getConditionBooleanExpression() {
    return conditionBooleanExpression;
  }

  public String getConditionExpressionLanguage() {
    return conditionExpressionLanguage;
  }
}
