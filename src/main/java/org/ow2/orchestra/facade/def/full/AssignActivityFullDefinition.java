/*
 * Reads an assign's validate flag and one CopyDefinition per direct copy child, in document order,
 * after the common activity parts.
 */
package org.ow2.orchestra.facade.def.full;

import java.util.ArrayList;
import java.util.List;

import org.ow2.orchestra.facade.def.BpelReader;
import org.ow2.orchestra.facade.def.CopyDefinition;
import org.w3c.dom.Element;

/**
 * An assign and its copies.
 */
public class AssignActivityFullDefinition extends ActivityFullDefinition {
  private final boolean validate;
  private final List<CopyDefinition> copyDefinitions = new ArrayList<CopyDefinition>();

  public AssignActivityFullDefinition(Element element) {
    super(element);
    // True only for the exact value yes.
    validate = BpelReader.isYes(element, "validate");
    for (Element copyElement : BpelReader.children(element, "copy")) {
      copyDefinitions.add(new CopyDefinition(copyElement));
    }
  }

  public boolean isValidate() {
    return validate;
  }

  public List<CopyDefinition> getCopyDefinitions() {
    return copyDefinitions;
  }
}
