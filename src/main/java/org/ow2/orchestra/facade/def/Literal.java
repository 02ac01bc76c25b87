/*
 * Keeps the literal element's trimmed text; getTextContent drops any nested tags and keeps only
 * their characters.
 */
package org.ow2.orchestra.facade.def;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * A literal value given in the source of a copy.
 */
public class Literal implements Serializable {
  private final String value;

  public Literal(Element element) {
    value = BpelReader.text(element);
  }

  public String getValue() {
    return value;
  }
}
