/*
 * Reads a scope element's declarations (variables, correlation sets, partner links and message
 * exchanges), each from its own wrapper child, and then the one activity it encloses.
 * ProcessFullDefinition builds on this class, so the declarations of a process are read here too.
 * All fields are set once in the constructor, and the list getters hand out the lists themselves.
 */
package org.ow2.orchestra.facade.def.full;

import java.util.ArrayList;
import java.util.List;

import org.ow2.orchestra.facade.def.BpelReader;
import org.ow2.orchestra.facade.def.CorrelationSetDefinition;
import org.ow2.orchestra.facade.def.PartnerLinkDefinition;
import org.ow2.orchestra.facade.def.VariableDefinition;
import org.w3c.dom.Element;

/**
 * A scope: its declarations and the activity it encloses.
 */
public class ScopeActivityFullDefinition extends ActivityFullDefinition {
  private final List<VariableDefinition> variables = new ArrayList<VariableDefinition>();
  private final List<CorrelationSetDefinition> correlationSets = new ArrayList<CorrelationSetDefinition>();
  private final List<PartnerLinkDefinition> partnerLinks = new ArrayList<PartnerLinkDefinition>();
  /**
   * Holds only the name of each messageExchange, not a definition object as the other declarations
   * get.
   */
  private final List<String> messageExchanges = new ArrayList<String>();
  private final ActivityFullDefinition enclosedActivity;

  public ScopeActivityFullDefinition(Element element) {
    super(element);
    for (Element variableElement : BpelReader.children(element, "variables", "variable")) {
      variables.add(new VariableDefinition(variableElement));
    }
    for (Element correlationSetElement : BpelReader.children(element, "correlationSets", "correlationSet")) {
      correlationSets.add(new CorrelationSetDefinition(correlationSetElement));
    }
    for (Element partnerLinkElement : BpelReader.children(element, "partnerLinks", "partnerLink")) {
      partnerLinks.add(new PartnerLinkDefinition(partnerLinkElement));
    }
    for (Element messageExchangeElement : BpelReader.children(element, "messageExchanges", "messageExchange")) {
      // Only the name attribute is kept; nothing else on a messageExchange element is read.
      messageExchanges.add(BpelReader.attribute(messageExchangeElement, "name"));
    }
    // Read after the declarations. Which child becomes the enclosed activity is left entirely to
    // BpelReader.enclosedActivity.
    enclosedActivity = BpelReader.enclosedActivity(element);
  }

  public List<VariableDefinition> getVariables() {
    return variables;
  }

  public List<CorrelationSetDefinition> getCorrelationSets() {
    return correlationSets;
  }

  public List<PartnerLinkDefinition> getPartnerLinks() {
    return partnerLinks;
  }

  public List<String> getMessageExchanges() {
    return messageExchanges;
  }

  public ActivityFullDefinition getEnclosedActivity() {
    return enclosedActivity;
  }
}
