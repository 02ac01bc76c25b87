/*
 * Reads the target of a copy from its element: every attribute a copy target may carry, the
 * optional query child, and a Variant chosen from what is present. FromDefinition reuses this
 * constructor, so the literal check here serves sources. Fields that do not apply to the chosen
 * variant simply stay null.
 */
package org.ow2.orchestra.facade.def;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * The target of a copy; its variant tells which of its values name it.
 */
public class ToDefinition implements Serializable {
  private final Variant variant;
  private final String variable;
  private final String partnerLink;
  private final String endpointReference;
  private final QName property;
  private final String expression;
  private final String expressionLanguage;
  private final String query;
  private final String queryLanguage;

  public ToDefinition(Element element) {
    variable = BpelReader.attribute(element, "variable");
    partnerLink = BpelReader.attribute(element, "partnerLink");
    endpointReference = BpelReader.attribute(element, "endpointReference");
    property = BpelReader.qName(element, "property");
    expressionLanguage = BpelReader.attribute(element, "expressionLanguage");
    Element queryElement = BpelReader.child(element, "query");
    // The query is read for every variant; with no query child, both the query and its language
    // are null.
    query = BpelReader.text(queryElement);
    queryLanguage = BpelReader.attribute(queryElement, "queryLanguage");
    // The order of the checks sets the precedence: a literal child wins, then partnerLink, then
    // property, then variable. For example, variable v together with property p gives PROP, and an
    // element with none of these gives EXPR.
    if (BpelReader.child(element, "literal") != null) {
      variant = Variant.LITERAL;
    } else if (partnerLink != null) {
      variant = Variant.PLNK;
    } else if (property != null) {
      variant = Variant.PROP;
    } else if (variable != null) {
      variant = Variant.VAR;
    } else {
      variant = Variant.EXPR;
    }
    // Only the expression variant keeps the element's whole trimmed text as its expression; every
    // other variant leaves it null.
    expression = variant == Variant.EXPR ? BpelReader.text(element) : null;
  }

  public Variant getVariant() {
    return variant;
  }

  public String getVariable() {
    return variable;
  }

  public String getPartnerLink() {
    return partnerLink;
  }

  public String getEndpointReference() {
    return endpointReference;
  }

  public QName getProperty() {
    return property;
  }

  public String getExpression() {
    return expression;
  }

  public String getExpressionLanguage() {
    return expressionLanguage;
  }

  public String getQuery() {
    return query;
  }

  public String getQueryLanguage() {
    return queryLanguage;
  }
}
