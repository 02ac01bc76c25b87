/*
 * Keeps a duration as the element's trimmed text plus its expressionLanguage attribute, which is
 * null when absent. The expression is stored, not evaluated.
 */
package org.ow2.orchestra.facade.def;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * The duration of a wait or an alarm.
 */
public class ForDefinition implements Serializable {
  private final String durationExpression;
  private final String expressionLanguage;

  public ForDefinition(Element element) {
    durationExpression = BpelReader.text(element);
    expressionLanguage = BpelReader.attribute(element, "expressionLanguage");
  }

  public String getDurationExpression() {
    return durationExpression;
  }

  public String getExpressionLanguage() {
    return expressionLanguage;
  }
}
