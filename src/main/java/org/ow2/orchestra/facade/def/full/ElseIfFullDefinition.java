/*
 * Adds the condition of a conditional branch to the enclosed activity read by ElseDefinition: the
 * condition child's trimmed text and its expressionLanguage. IfActivityFullDefinition also builds
 * one on the if element itself.
 */
package org.ow2.orchestra.facade.def.full;

import org.ow2.orchestra.facade.def.BpelReader;
import org.ow2.orchestra.facade.def.ElseDefinition;
import org.w3c.dom.Element;

/**
 * A conditional branch of an if: an else branch with a condition.
 */
public class ElseIfFullDefinition extends ElseDefinition {
  private final String expression;
  private final String expressionLanguage;

  public ElseIfFullDefinition(Element element) {
    super(element);
    // With no condition child, both values are null.
    Element conditionElement = BpelReader.child(element, "condition");
    expression = BpelReader.text(conditionElement);
    expressionLanguage = BpelReader.attribute(conditionElement, "expressionLanguage");
  }

  public String getExpression() {
    return expression;
  }

  public String getExpressionLanguage() {
    return expressionLanguage;
  }
}
