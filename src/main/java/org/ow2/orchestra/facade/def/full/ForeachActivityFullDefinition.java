/*
 * Reads a forEach after the common activity parts. The counter name and parallel flag come from
 * attributes, and the start and final counter expressions, with their languages, come from the
 * startCounterValue and finalCounterValue children. An optional completion condition is read last.
 * Expressions are kept as trimmed text, not evaluated.
 */
package org.ow2.orchestra.facade.def.full;

import org.ow2.orchestra.facade.def.BpelReader;
import org.ow2.orchestra.facade.def.CompletionConditionDefinition;
import org.w3c.dom.Element;

/**
 * A forEach: its counter, the counter's start and final values, and its completion condition.
 */
public class ForeachActivityFullDefinition extends ActivityFullDefinition {
  private final String counterName;
  private final boolean parallel;
  private final String startCounterExpression;
  private final String startCounterExpressionLanguage;
  private final String finalCounterExpression;
  private final String finalCounterExpressionLanguage;
  private final CompletionConditionDefinition completionConditionDefinition;

  public ForeachActivityFullDefinition(Element element) {
    super(element);
    counterName = BpelReader.attribute(element, "counterName");
    // True only for the exact value yes, so an absent parallel attribute means false.
    parallel = BpelReader.isYes(element, "parallel");
    Element startCounterElement = BpelReader.child(element, "startCounterValue");
    // A missing startCounterValue child makes both the expression and its language null; the same
    // holds for finalCounterValue.
    startCounterExpression = BpelReader.text(startCounterElement);
    startCounterExpressionLanguage = BpelReader.attribute(startCounterElement, "expressionLanguage");
    Element finalCounterElement = BpelReader.child(element, "finalCounterValue");
    finalCounterExpression = BpelReader.text(finalCounterElement);
    finalCounterExpressionLanguage = BpelReader.attribute(finalCounterElement, "expressionLanguage");
    Element completionConditionElement = BpelReader.child(element, "completionCondition");
    // Built only when a completionCondition child exists, so callers must expect null.
    completionConditionDefinition = completionConditionElement == null ? null
        : new CompletionConditionDefinition(completionConditionElement);
  }

  public String getCounterName() {
    return counterName;
  }

  public boolean isParallel() {
    return parallel;
  }

  public String getStartCounterExpression() {
    return startCounterExpression;
  }

  public String getStartCounterExpressionLanguage() {
    return startCounterExpressionLanguage;
  }

  public String getFinalCounterExpression() {
    return finalCounterExpression;
  }

  public String getFinalCounterExpressionLanguage() {
    return finalCounterExpressionLanguage;
  }

  public CompletionConditionDefinition getCompletionConditionDefinition() {
    return completionConditionDefinition;
  }
}
