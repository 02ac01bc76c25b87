/*
 * Reads a partner link declaration into its name, its roles, its partner link type and its
 * initialization flag, each taken from an attribute of the element.
 */
package org.ow2.orchestra.facade.def;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * A partner link declared by a process or a scope.
 */
public class PartnerLinkDefinition implements Serializable {
  private final String name;
  private final QName partnerLinkType;
  private final String myRole;
  private final String partnerRole;
  private final boolean initializePartnerRole;

  public PartnerLinkDefinition(Element element) {
    name = BpelReader.attribute(element, "name");
    // The type's prefix is resolved on this element; an unprefixed type gets no namespace.
    partnerLinkType = BpelReader.qName(element, "partnerLinkType");
    myRole = BpelReader.attribute(element, "myRole");
    partnerRole = BpelReader.attribute(element, "partnerRole");
    // True only for the exact value yes; an absent attribute means false.
    initializePartnerRole = BpelReader.isYes(element, "initializePartnerRole");
  }

  public String getName() {
    return name;
  }

  public QName getPartnerLinkType() {
    return partnerLinkType;
  }

  public String getMyRole() {
    return myRole;
  }

  public String getPartnerRole() {
    return partnerRole;
  }

  public boolean isInitializePartnerRole() {
    return initializePartnerRole;
  }
}
