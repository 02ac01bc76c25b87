/*
 * Reads a correlation set's name and its space-separated properties attribute, resolving each
 * property to a QName against the element's namespace declarations, in written order.
 */
package org.ow2.orchestra.facade.def;

import java.io.Serializable;
import java.util.List;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * A correlation set declared by a process or a scope, with its properties in order.
 */
public class CorrelationSetDefinition implements Serializable {
  private final String name;
  private final List<QName> properties;

  public CorrelationSetDefinition(Element element) {
    name = BpelReader.attribute(element, "name");
    // A property written without a prefix gets no namespace.
    properties = BpelReader.qNames(element, "properties");
  }

  public String getName() {
    return name;
  }

  public List<QName> getProperties() {
    return properties;
  }
}
