/*
 * Reads an if in three parts. First the if element itself is read through ElseIfFullDefinition,
 * giving its condition and its first activity child. Then one branch is read per elseif child, in
 * document order, and finally the optional else.
 */
package org.ow2.orchestra.facade.def.full;

import java.util.ArrayList;
import java.util.List;

import org.ow2.orchestra.facade.def.BpelReader;
import org.ow2.orchestra.facade.def.ElseDefinition;
import org.w3c.dom.Element;

/**
 * An if: its own condition and activity, read as a conditional branch is, then its elseifs and else.
 */
public class IfActivityFullDefinition extends ActivityFullDefinition {
  private final ElseIfFullDefinition ifBranch;
  private final List<ElseIfFullDefinition> elseIfDefinitionList = new ArrayList<ElseIfFullDefinition>();
  private final ElseDefinition elseDefinition;

  public IfActivityFullDefinition(Element element) {
    super(element);
    // The if element is passed in as a branch, so its condition and first activity child are read
    // exactly as an elseif's are.
    ifBranch = new ElseIfFullDefinition(element);
    for (Element elseIfElement : BpelReader.children(element, "elseif")) {
      elseIfDefinitionList.add(new ElseIfFullDefinition(elseIfElement));
    }
    Element elseElement = BpelReader.child(element, "else");
    // With no else child, this stays null.
    elseDefinition = elseElement == null ? null : new ElseDefinition(elseElement);
  }

  public String getExpression() {
    return ifBranch.getExpression();
  }

  public String getExpressionLanguage() {
    return ifBranch.getExpressionLanguage();
  }

  public ActivityFullDefinition getEnclosedActivity() {
    return ifBranch.getActivityDefinition();
  }

  public List<ElseIfFullDefinition> getElseIfDefinitionList() {
    return elseIfDefinitionList;
  }

  public ElseDefinition getElseDefinition() {
    return elseDefinition;
  }
}
