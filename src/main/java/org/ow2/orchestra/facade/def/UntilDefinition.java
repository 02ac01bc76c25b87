/*
 * Keeps a deadline as the element's trimmed text plus its expressionLanguage attribute, which is
 * null when absent. The expression is stored, not evaluated.
 */
package org.ow2.orchestra.facade.def;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * The deadline of a wait or an alarm.
 */
public class UntilDefinition implements Serializable {
  private final String deadlineExpression;
  private final String expressionLanguage;

  public UntilDefinition(Element element) {
    deadlineExpression = BpelReader.text(element);
    expressionLanguage = BpelReader.attribute(element, "expressionLanguage");
  }

  public String getDeadlineExpression() {
    return deadlineExpression;
  }

  public String getExpressionLanguage() {
    return expressionLanguage;
  }
}
