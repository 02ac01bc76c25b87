/*
 * Static helpers that turn a DOM element of a BPEL document into plain values: attribute strings,
 * yes flags, QNames with their prefixes resolved, trimmed texts, child elements reached by a path
 * of local names, and activity definitions. The definition classes call these helpers from their
 * constructors, so a whole activity tree is built by recursion. activities finds child elements
 * whose local name matches an ActivityType, and activity builds the matching definition, whose
 * constructor reads its own children the same way. attribute and text accept null, so callers can
 * chain them onto a child lookup that found nothing.
 */
package org.ow2.orchestra.facade.def;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.ow2.orchestra.facade.def.full.ActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.AssignActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.FlowActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.ForeachActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.IfActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.InvokeActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.PickActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.ReceiveActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.RepeatUntilActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.ReplyActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.ScopeActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.SequenceActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.WaitActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.WhileActivityFullDefinition;
import org.ow2.orchestra.facade.runtime.ActivityType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads attributes, texts, child elements and enclosed activities of BPEL elements.
 */
public final class BpelReader {
  /**
   * No instances; every member is static.
   */
  private BpelReader() {
  }

  /**
   * Gives the attribute's value, or null when the attribute or the element is absent.
   */
  public static String attribute(Element element, String attributeName) {
    // hasAttribute is checked first because DOM getAttribute gives an empty string, not null, for
    // an absent attribute, and callers rely on null to mean absent.
    if (element == null || !element.hasAttribute(attributeName)) {
      return null;
    }
    return element.getAttribute(attributeName);
  }

  /**
   * Reads a yes/no flag: true only for the exact, case-sensitive value yes, so an absent
   * attribute, no or YES all give false.
   */
  public static boolean isYes(Element element, String attributeName) {
    return "yes".equals(attribute(element, attributeName));
  }

  /**
   * Gives the attribute's QName, its prefix resolved on the element, or null when it is absent.
   */
  public static QName qName(Element element, String attributeName) {
    String value = attribute(element, attributeName);
    return value == null ? null : toQName(element, value);
  }

  /**
   * Gives the QNames of a space-separated attribute.
   */
  public static List<QName> qNames(Element element, String attributeName) {
    List<QName> qNames = new ArrayList<QName>();
    // The element must not be null. The value is trimmed and then split on runs of whitespace, so
    // tns:a  tns:b gives two QNames in written order.
    for (String value : element.getAttribute(attributeName).trim().split("\\s+")) {
      qNames.add(toQName(element, value));
    }
    return qNames;
  }

  private static QName toQName(Element element, String value) {
    int colon = value.indexOf(':');
    // An unprefixed value gets no namespace at all; the element's default namespace is not
    // applied.
    if (colon < 0) {
      return new QName(value);
    }
    String prefix = value.substring(0, colon);
    // The prefix is resolved through the element's in-scope declarations, so tns:Order, with tns
    // bound on an ancestor, gives that namespace, the local part Order and the prefix tns.
    return new QName(element.lookupNamespaceURI(prefix), value.substring(colon + 1), prefix);
  }

  /**
   * Gives the element's text, trimmed, or null when the element is absent.
   */
  public static String text(Element element) {
    // getTextContent joins the text of all descendants, so nested markup is dropped and only its
    // characters remain.
    return element == null ? null : element.getTextContent().trim();
  }

  /**
   * Gives the first element found at the end of the path of child names, or null.
   */
  public static Element child(Element element, String... path) {
    // Uses the same walk as children, so the element must not be null when the path is non-empty.
    List<Element> children = children(element, path);
    return children.isEmpty() ? null : children.get(0);
  }

  /**
   * Gives every element found at the end of the path of child names, in document order.
   */
  public static List<Element> children(Element element, String... path) {
    List<Element> found = new ArrayList<Element>();
    // The walk starts from the element itself, so an empty path returns a one-element list holding
    // it.
    found.add(element);
    // Each step replaces the frontier with all matching children of every element in it. For
    // sources then source, all sources children are found first, then the source children of each,
    // in document order.
    for (String childName : path) {
      List<Element> children = new ArrayList<Element>();
      for (Element parent : found) {
        for (Element child : childElements(parent)) {
          // Only the local name is matched, so any namespace is accepted. Elements from a parser
          // that is not namespace-aware have a null local name and never match.
          if (childName.equals(child.getLocalName())) {
            children.add(child);
          }
        }
      }
      found = children;
    }
    return found;
  }

  private static List<Element> childElements(Element element) {
    List<Element> childElements = new ArrayList<Element>();
    // Text, comment and other non-element nodes are skipped.
    for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
      if (node instanceof Element) {
        childElements.add((Element) node);
      }
    }
    return childElements;
  }

  /**
   * Gives the type of the activity that the element names, or null when it is not an activity.
   */
  public static ActivityType activityType(Element element) {
    for (ActivityType activityType : ActivityType.values()) {
      // Enum names are compared with their underscores removed and case ignored, so REPEAT_UNTIL
      // matches repeatUntil and FOR_EACH matches forEach.
      if (activityType.name().replace("_", "").equalsIgnoreCase(element.getLocalName())) {
        return activityType;
      }
    }
    return null;
  }

  /**
   * Gives the definitions of the element's children that are activities, in document order.
   */
  public static List<ActivityFullDefinition> activities(Element element) {
    List<ActivityFullDefinition> activities = new ArrayList<ActivityFullDefinition>();
    // Only direct children are examined; nested activities are read by the constructors of the
    // definitions built here.
    for (Element child : childElements(element)) {
      ActivityType activityType = activityType(child);
      if (activityType != null) {
        activities.add(activity(child, activityType));
      }
    }
    return activities;
  }

  /**
   * Gives the definition of the element's first child that is an activity, or null.
   */
  public static ActivityFullDefinition enclosedActivity(Element element) {
    List<ActivityFullDefinition> activities = activities(element);
    // Activity children after the first are ignored.
    return activities.isEmpty() ? null : activities.get(0);
  }

  private static ActivityFullDefinition activity(Element element, ActivityType activityType) {
    // Each recognised type gets its specialised definition. Any other type falls back to the base
    // definition, which reads only the common name, links and join condition.
    switch (activityType) {
    case SCOPE:
      return new ScopeActivityFullDefinition(element);
    case SEQUENCE:
      return new SequenceActivityFullDefinition(element);
    case INVOKE:
      return new InvokeActivityFullDefinition(element);
    case RECEIVE:
      return new ReceiveActivityFullDefinition(element);
    case REPLY:
      return new ReplyActivityFullDefinition(element);
    case ASSIGN:
      return new AssignActivityFullDefinition(element);
    case WAIT:
      return new WaitActivityFullDefinition(element);
    case WHILE:
      return new WhileActivityFullDefinition(element);
    case REPEAT_UNTIL:
      return new RepeatUntilActivityFullDefinition(element);
    case IF:
      return new IfActivityFullDefinition(element);
    case PICK:
      return new PickActivityFullDefinition(element);
    case FOR_EACH:
      return new ForeachActivityFullDefinition(element);
    case FLOW:
      return new FlowActivityFullDefinition(element);
    default:
      return new ActivityFullDefinition(element);
    }
  }
}
