/*
 * Reads a forEach completion condition from its branches child: the branch-count expression as
 * trimmed text, its expression language, and whether only successful branches count.
 */
package org.ow2.orchestra.facade.def;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * The completion condition of a forEach: how many branches, and whether only successful ones count.
 */
public class CompletionConditionDefinition implements Serializable {
  private final String expression;
  private final String expressionLanguage;
  private final boolean successfulBranchesOnly;

  public CompletionConditionDefinition(Element element) {
    // When there is no branches child, the null element makes the expression and language null and
    // the flag false, without failing.
    Element branchesElement = BpelReader.child(element, "branches");
    expression = BpelReader.text(branchesElement);
    expressionLanguage = BpelReader.attribute(branchesElement, "expressionLanguage");
    successfulBranchesOnly = BpelReader.isYes(branchesElement, "successfulBranchesOnly");
  }

  public String getExpression() {
    return expression;
  }

  public String getExpressionLanguage() {
    return expressionLanguage;
  }

  public boolean isSuccessfulBranchesOnly() {
    return successfulBranchesOnly;
  }
}
