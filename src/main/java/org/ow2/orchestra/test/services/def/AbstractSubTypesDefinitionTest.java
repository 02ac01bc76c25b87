/*
 * Deploys a BPEL process, undeploys it, then reads the undeployed definition back through a
 * subclass-supplied Querier and checks each node of the sub-typed definition tree against fixed
 * expected values. testSubTypesDefinition records a timestamp before and after deploy so that
 * checkProcessActivity can bound the deployed date, which means launch only works after those
 * fields are set. launch runs inside a command on the CommandService, checks the process and its
 * top-level sequence, then sends each child of that sequence to a check method chosen by its
 * ActivityType. Scopes named invokeToTest lead on to checkInvokeActivity for the invoke they
 * enclose. Each check method works on its own full copy of the definition.
 */
package org.ow2.orchestra.test.services.def;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import junit.framework.Assert;

import org.jbpm.pvm.env.Environment;
import org.jbpm.pvm.internal.cmd.Command;
import org.jbpm.pvm.internal.cmd.CommandService;
import org.ow2.novabpm.util.Misc;
import org.ow2.orchestra.facade.def.CopyDefinition;
import org.ow2.orchestra.facade.def.CorrelationDefinition;
import org.ow2.orchestra.facade.def.CorrelationSetDefinition;
import org.ow2.orchestra.facade.def.ElseDefinition;
import org.ow2.orchestra.facade.def.ForDefinition;
import org.ow2.orchestra.facade.def.FromDefinition;
import org.ow2.orchestra.facade.def.FromPartDefinition;
import org.ow2.orchestra.facade.def.PartnerLinkDefinition;
import org.ow2.orchestra.facade.def.ProcessState;
import org.ow2.orchestra.facade.def.ToDefinition;
import org.ow2.orchestra.facade.def.ToPartDefinition;
import org.ow2.orchestra.facade.def.UntilDefinition;
import org.ow2.orchestra.facade.def.VariableDefinition;
import org.ow2.orchestra.facade.def.Variant;
import org.ow2.orchestra.facade.def.full.ActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.AssignActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.ElseIfFullDefinition;
import org.ow2.orchestra.facade.def.full.FlowActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.ForeachActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.IfActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.InvokeActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.OnAlarmFullDefinition;
import org.ow2.orchestra.facade.def.full.OnMessageFullDefinition;
import org.ow2.orchestra.facade.def.full.PickActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.ProcessFullDefinition;
import org.ow2.orchestra.facade.def.full.ReceiveActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.RepeatUntilActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.ReplyActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.ScopeActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.SequenceActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.SourceFull;
import org.ow2.orchestra.facade.def.full.TargetFull;
import org.ow2.orchestra.facade.def.full.WaitActivityFullDefinition;
import org.ow2.orchestra.facade.def.full.WhileActivityFullDefinition;
import org.ow2.orchestra.facade.runtime.ActivityType;
import org.ow2.orchestra.services.Querier;
import org.ow2.orchestra.test.activities.wait.WaitTestCase;

/**
 * Check the sub-typed BPEL Definition API.
 */
public abstract class AbstractSubTypesDefinitionTest extends WaitTestCase {
  /**
   * Holds the full copy of the first undeployed definition that launch finds. It is assigned and
   * read only inside the command body in launch, so it keeps that definition between test runs in
   * the same instance.
   */
  private ProcessFullDefinition processFullDefinitionUndeployed;

  /**
   * Timestamp taken just before deploy; checkProcessActivity fails when the stored deployed date
   * is earlier than this. It stays null until testSubTypesDefinition sets it, so calling launch on
   * its own would throw a NullPointerException at the date check.
   */
  private Date beforeDeployDate;

  /**
   * Timestamp taken just after deploy; checkProcessActivity fails when the stored deployed date is
   * later than this, so the two fields bracket the deploy call.
   */
  private Date afterDeployDate;

  /**
   * Each concrete subclass returns the Querier that launch uses, inside the command, to find
   * process definitions by QName and state.
   */
  public abstract Querier getQuerier();

  /**
   * Passes the process namespace and name to WaitTestCase; checkProcessActivity later asserts that
   * the read-back definition carries this same name and namespace.
   */
  public AbstractSubTypesDefinitionTest() {
    super("http://orchestra.ow2.org/definitiontest", "definitiontest");
  }

  /**
   * The order of steps matters. The two dates must bracket deploy for the deployed-date check, and
   * undeploy must come before launch because launch queries only definitions in the UNDEPLOYED
   * state.
   */
  public void testSubTypesDefinition() {
    beforeDeployDate = new Date();
    deploy();
    afterDeployDate = new Date();
    undeploy();
    launch();
  }

  @Override
  public void deploy() {
    // Both resources are resolved by Class.getResource relative to the package of the runtime
    // subclass, so definitiontest.bpel and the WSDL named after getProcessName must sit beside the
    // concrete test class, not beside this abstract one.
    deploy(getClass().getResource("definitiontest.bpel"), getClass().getResource(getProcessName() + ".wsdl"));
  }

  @Override
  public void undeploy() {
    super.undeploy();
  }

  /**
   * Carries out all the checks of the read-back definition within one command, so every querier
   * call and every definition access happens inside the Environment that the command service
   * supplies.
   */
  public void launch() {
    // The command service is fetched from the environment factory by its class; the anonymous
    // Command below holds all the work and returns null because only its assertions matter.
    CommandService commandService = (CommandService) getEnvironmentFactory().get(CommandService.class);
    commandService.execute(new Command<Object>() {

      public Object execute(Environment environment) throws Exception {
        Querier querier = getQuerier();
        QName qName = new QName(getProcessNamespace(), getProcessName());
        // Only definitions in the UNDEPLOYED state match, which is why testSubTypesDefinition
        // undeploys before calling launch.
        List<ProcessFullDefinition> processFullDefinitionList = querier.findProcessDefinitions(qName, ProcessState.UNDEPLOYED);

        // If no undeployed definition exists, next() on the empty list's iterator throws
        // NoSuchElementException and the test fails here. When several exist, only the first one
        // returned is checked.
        processFullDefinitionUndeployed = processFullDefinitionList.iterator().next().fullCopy();

        Assert.assertEquals(ActivityType.PROCESS, processFullDefinitionUndeployed.getType());
        checkProcessActivity(processFullDefinitionUndeployed);

        Assert.assertEquals(ActivityType.SEQUENCE, processFullDefinitionUndeployed.getEnclosedActivity().getType());
        checkSequenceActivity(processFullDefinitionUndeployed.getEnclosedActivity());
        // The cast follows the SEQUENCE type assertion above, so a wrong node type shows up as an
        // assertion failure rather than as a ClassCastException.
        SequenceActivityFullDefinition sequenceActivityFullDefinition = (SequenceActivityFullDefinition) processFullDefinitionUndeployed.getEnclosedActivity();
        List<ActivityFullDefinition> activityFullDefinitionList = sequenceActivityFullDefinition.getEnclosedActivities();
        Iterator<ActivityFullDefinition> activityFullDefinitionIterator = activityFullDefinitionList.iterator();

        // Each direct child of the top-level sequence must have one of the listed types. Any other
        // type fails the test, including INVOKE, which is only reached through a scope in
        // checkScopeActivity.
        while (activityFullDefinitionIterator.hasNext()) {
          ActivityFullDefinition activityFullDefinition = activityFullDefinitionIterator.next();
          switch (activityFullDefinition.getType()) {
          case SCOPE:
            checkScopeActivity(activityFullDefinition);
            break;
          case RECEIVE:
            checkReceiveActivity(activityFullDefinition);
            break;
          case REPLY:
            checkReplyActivity(activityFullDefinition);
            break;
          case ASSIGN:
            checkAssignActivity(activityFullDefinition);
            break;
          case WAIT:
            checkWaitActivity(activityFullDefinition);
            break;
          case WHILE:
            checkWhileActivity(activityFullDefinition);
            break;
          case REPEAT_UNTIL:
            checkRepeatUntilActivity(activityFullDefinition);
            break;
          case IF:
            checkIfActivity(activityFullDefinition);
            break;
          case PICK:
            checkPickActivity(activityFullDefinition);
            break;
          case FOR_EACH:
            checkForeachActivity(activityFullDefinition);
            break;
          case FLOW:
            checkFlowActivity(activityFullDefinition);
            break;
          default:
            // The failure message names both the type and the activity name, so the offending
            // child can be found in the BPEL file.
            Assert.fail("Unknown activity: " + activityFullDefinition.getType() + " - " + activityFullDefinition.getName());
          }
        }
        return null;
      }
    });
  }

  /**
   * Checks the process-level settings first: name, namespace, query language and the deployed-date
   * window. It then checks the declared variables, correlation sets, partner links and message
   * exchanges, each against the expected names and types.
   */
  public void checkProcessActivity(ActivityFullDefinition activityFullDefinition) {
    ProcessFullDefinition processActivityFullDefinition = (ProcessFullDefinition) activityFullDefinition.fullCopy();

    assertEquals("definitiontest", processActivityFullDefinition.getName());
    assertEquals("http://orchestra.ow2.org/definitiontest", processActivityFullDefinition.getNameSpace());
    assertEquals("urn:oasis:names:tc:wsbpel:2.0:sublang:xpath1.0", processActivityFullDefinition.getQueryLanguage());
    // The deployed date must fall between the two timestamps inclusive. With a before time of 1000
    // ms and an after time of 1005 ms, a stored 1003 or 1005 passes, while 999 or 1006 fails.
    if (processActivityFullDefinition.getDeployedDate().getTime() < beforeDeployDate.getTime()) {
      fail("Deployed Date is not correct: [Before deploy date:" + beforeDeployDate + ", deploy date:"
          + processActivityFullDefinition.getDeployedDate());
    } else if (processActivityFullDefinition.getDeployedDate().getTime() > afterDeployDate.getTime()) {
      fail("Deployed Date is not correct: [Deploy date:" + processActivityFullDefinition.getDeployedDate()
          + ", after deploy date: " + afterDeployDate);
    }

    List<VariableDefinition> variableDefinitionList = processActivityFullDefinition.getVariables();
    List<CorrelationSetDefinition> correlationSetDefinitionList = processActivityFullDefinition.getCorrelationSets();
    List<PartnerLinkDefinition> partnerLinkDefinitionList = processActivityFullDefinition.getPartnerLinks();
    List<String> messageExchangeList = processActivityFullDefinition.getMessageExchanges();
    Iterator<VariableDefinition> variableDefinitionIterator = variableDefinitionList.iterator();
    Iterator<CorrelationSetDefinition> correlationSetDefinitionIterator = correlationSetDefinitionList.iterator();
    Iterator<PartnerLinkDefinition> partnerLinkDefinitionIterator = partnerLinkDefinitionList.iterator();
    Iterator<String> messageExchangeIterator = messageExchangeList.iterator();

    // size starts at the list length and drops once for each variable whose name is one of the
    // expected ones, so ending at 0 means every declared variable had an expected name. Nine
    // variables, all known, give 9 down to 0. An unknown name leaves size above 0. An expected
    // name that is missing from the list is not detected.
    int size = variableDefinitionList.size();
    while (variableDefinitionIterator.hasNext()) {
      VariableDefinition variableDefinition = variableDefinitionIterator.next();
      if ("var0".equals(variableDefinition.getName())) {
        assertEquals("{http://orchestra.ow2.org/definitiontest}InvMessage", variableDefinition.getMessageType().toString());
        size--;
      }
      if ("var1".equals(variableDefinition.getName())) {
        assertEquals("{http://www.w3.org/2001/XMLSchema}string", variableDefinition.getType().toString());
        size--;
      }
      if ("var2".equals(variableDefinition.getName())) {
        // The expected text has no braces because QName.toString omits the namespace part when the
        // namespace URI is empty, so this element must be declared without a namespace.
        assertEquals("elementVar2", variableDefinition.getElement().toString());
        size--;
      }
      if ("request".equals(variableDefinition.getName())) {
        assertEquals("{http://orchestra.ow2.org/definitiontest}submitRequest", variableDefinition.getMessageType().toString());
        size--;
      }
      if ("product".equals(variableDefinition.getName())) {
        assertEquals("{http://orchestra.ow2.org/definitiontest}bigProduct", variableDefinition.getElement().toString());
        size--;
      }
      if ("product01".equals(variableDefinition.getName())) {
        assertEquals("{http://orchestra.ow2.org/definitiontest}bigProduct", variableDefinition.getElement().toString());
        size--;
      }
      if ("product02".equals(variableDefinition.getName())) {
        assertEquals("{http://orchestra.ow2.org/definitiontest}bigProduct", variableDefinition.getElement().toString());
        size--;
      }
      if ("requestFromPart".equals(variableDefinition.getName())) {
        assertEquals("{http://orchestra.ow2.org/definitiontest}receiveRequest", variableDefinition.getMessageType().toString());
        size--;
      }
      // bigProduct is only counted; its message type, type and element are not checked.
      if ("bigProduct".equals(variableDefinition.getName())) {
        size--;
      }
    }
    assertEquals(0, size);

    // The same countdown as for variables, so every correlation set must be one of the three names
    // below.
    size = correlationSetDefinitionList.size();
    while (correlationSetDefinitionIterator.hasNext()) {
      CorrelationSetDefinition correlationSetDefinition = correlationSetDefinitionIterator.next();
      if ("correlationSet01".equals(correlationSetDefinition.getName())) {
        Iterator<QName> qNameIterator = correlationSetDefinition.getProperties().iterator();
        // The properties of correlationSet01 must appear in numbered order, the first ending in
        // Id01 and the second in Id02. A tenth property would be expected to end in Id010, because
        // the number is appended after a literal 0.
        int id = 1;
        while (qNameIterator.hasNext()) {
          QName qName = qNameIterator.next();
          assertEquals("{http://orchestra.ow2.org/definitiontest}correlationSet01Id0" + id, qName.toString());
          id++;
        }
        size--;
      }
      if ("correlationSet02".equals(correlationSetDefinition.getName())) {
        Iterator<QName> qNameIterator = correlationSetDefinition.getProperties().iterator();
        while (qNameIterator.hasNext()) {
          QName qName = qNameIterator.next();
          assertEquals("{http://orchestra.ow2.org/definitiontest}correlationSet02Id", qName.toString());
        }
        size--;
      }
      if ("auctionCS".equals(correlationSetDefinition.getName())) {
        Iterator<QName> qNameIterator = correlationSetDefinition.getProperties().iterator();
        while (qNameIterator.hasNext()) {
          QName qName = qNameIterator.next();
          assertEquals("{http://orchestra.ow2.org/definitiontest}auctionId", qName.toString());
        }
        size--;
      }
    }
    assertEquals(0, size);

    // The countdown ends at 1 here, so exactly one partner link has a name other than the two
    // checked. id is shared by both names, so whichever checked link comes first must have
    // definitiontest01LT and the second definitiontest02LT; it is the list order, not the name,
    // that fixes the expected link type.
    size = partnerLinkDefinitionList.size();
    int id = 1;
    while (partnerLinkDefinitionIterator.hasNext()) {
      PartnerLinkDefinition partnerLinkDefinition = partnerLinkDefinitionIterator.next();
      if ("definitiontest01PL".equals(partnerLinkDefinition.getName())) {
        assertEquals("role", partnerLinkDefinition.getMyRole());
        assertEquals("{http://orchestra.ow2.org/definitiontest}definitiontest0" + id + "LT",
            partnerLinkDefinition.getPartnerLinkType().toString());
        assertEquals(false, partnerLinkDefinition.isInitializePartnerRole());
        assertNull(partnerLinkDefinition.getPartnerRole());
        size--;
        id++;
      }
      if ("definitiontest02PL".equals(partnerLinkDefinition.getName())) {
        assertEquals("role", partnerLinkDefinition.getMyRole());
        assertEquals("{http://orchestra.ow2.org/definitiontest}definitiontest0" + id + "LT",
            partnerLinkDefinition.getPartnerLinkType().toString());
        assertEquals(false, partnerLinkDefinition.isInitializePartnerRole());
        assertNull(partnerLinkDefinition.getPartnerRole());
        size--;
        id++;
      }
    }
    assertEquals(1, size);

    // Message exchanges must be named messageExchange01, messageExchange02 and so on, in list
    // order; size counts them as they are visited.
    size = 0;
    while (messageExchangeIterator.hasNext()) {
      size++;
      String messageExchange = messageExchangeIterator.next();
      assertEquals("messageExchange0" + size, messageExchange);
    }
    assertEquals(size, messageExchangeList.size());
  }

  /**
   * Only scope01 gets a full check of its declarations. Scopes whose names start with invokeToTest
   * hand their single enclosed activity to checkInvokeActivity, and any other scope name fails the
   * test.
   */
  public void checkScopeActivity(ActivityFullDefinition activityFullDefinition) {
    ScopeActivityFullDefinition scopeActivityFullDefinition = (ScopeActivityFullDefinition) activityFullDefinition.fullCopy();

    if ("scope01".equals(scopeActivityFullDefinition.getName())) {
      List<VariableDefinition> variableDefinitionList = scopeActivityFullDefinition.getVariables();
      List<CorrelationSetDefinition> correlationSetDefinitionList = scopeActivityFullDefinition.getCorrelationSets();
      List<PartnerLinkDefinition> partnerLinkDefinitionList = scopeActivityFullDefinition.getPartnerLinks();
      List<String> messageExchangeList = scopeActivityFullDefinition.getMessageExchanges();
      Iterator<VariableDefinition> variableDefinitionIterator = variableDefinitionList.iterator();
      Iterator<CorrelationSetDefinition> correlationSetDefinitionIterator = correlationSetDefinitionList.iterator();
      Iterator<PartnerLinkDefinition> partnerLinkDefinitionIterator = partnerLinkDefinitionList.iterator();
      Iterator<String> messageExchangeIterator = messageExchangeList.iterator();

      // The same countdown as in checkProcessActivity, applied to the three variables of scope01:
      // any variable with an unexpected name leaves size above 0.
      int size = variableDefinitionList.size();
      while (variableDefinitionIterator.hasNext()) {
        VariableDefinition variableDefinition = variableDefinitionIterator.next();
        if (variableDefinition.getName().equals("scope01Var0")) {
          assertEquals("{http://orchestra.ow2.org/definitiontest}InvMessage", variableDefinition.getMessageType().toString());
          size--;
        }
        if (variableDefinition.getName().equals("scope01Var1")) {
          assertEquals("{http://www.w3.org/2001/XMLSchema}boolean", variableDefinition.getType().toString());
          size--;
        }
        if (variableDefinition.getName().equals("scope01Var2")) {
          assertEquals("elementScope01Var2", variableDefinition.getElement().toString());
          size--;
        }
      }
      assertEquals(0, size);

      // Countdown over the correlation sets of scope01. The first set's properties must all share
      // one name, while the second set's properties are numbered in order from Id01.
      size = correlationSetDefinitionList.size();
      while (correlationSetDefinitionIterator.hasNext()) {
        CorrelationSetDefinition correlationSetDefinition = correlationSetDefinitionIterator.next();
        if ("scope01CorrelationSet01".equals(correlationSetDefinition.getName())) {
          Iterator<QName> qNameIterator = correlationSetDefinition.getProperties().iterator();
          while (qNameIterator.hasNext()) {
            QName qName = qNameIterator.next();
            assertEquals("{http://orchestra.ow2.org/definitiontest}scope01CorrelationSet01Id", qName.toString());
          }
          size--;
        }
        if ("scope01CorrelationSet02".equals(correlationSetDefinition.getName())) {
          Iterator<QName> qNameIterator = correlationSetDefinition.getProperties().iterator();
          int id = 1;
          while (qNameIterator.hasNext()) {
            QName qName = qNameIterator.next();
            assertEquals("{http://orchestra.ow2.org/definitiontest}scope01CorrelationSet02Id0" + id, qName.toString());
            id++;
          }
          size--;
        }
      }
      assertEquals(0, size);

      // size is the next expected index, and a link counts only when its name matches that index.
      // Links in order scope01Definitiontest01PL and then 02PL raise size to 3, and 3 minus 1
      // equals the two links. In the reverse order the first link is skipped, size ends at 2, and
      // 1 against 2 fails. So the links must be numbered from 01 with no gaps and listed in that
      // order.
      size = 1;
      while (partnerLinkDefinitionIterator.hasNext()) {
        PartnerLinkDefinition partnerLinkDefinition = partnerLinkDefinitionIterator.next();
        if (("scope01Definitiontest0" + size + "PL").equals(partnerLinkDefinition.getName())) {
          assertEquals("role", partnerLinkDefinition.getMyRole());
          assertEquals("{http://orchestra.ow2.org/definitiontest}definitiontest0" + size + "LT",
              partnerLinkDefinition.getPartnerLinkType().toString());
          assertEquals(false, partnerLinkDefinition.isInitializePartnerRole());
          assertNull(partnerLinkDefinition.getPartnerRole());
          size++;
        }
      }
      // Holds only when every partner link in the list matched its expected index in the loop
      // above.
      assertEquals(size - 1, partnerLinkDefinitionList.size());

      // Message exchanges of scope01 must be named scope01MessageExchange01, 02 and so on, in list
      // order.
      size = 0;
      while (messageExchangeIterator.hasNext()) {
        size++;
        String messageExchange = messageExchangeIterator.next();
        assertEquals("scope01MessageExchange0" + size, messageExchange);
      }
      assertEquals(size, messageExchangeList.size());
    } else if (scopeActivityFullDefinition.getName().startsWith("invokeToTest")) {
      checkInvokeActivity(scopeActivityFullDefinition.getEnclosedActivity());
    } else {
      fail("Incorrect scope activity name: " + scopeActivityFullDefinition.getName());
    }
  }

  /**
   * Checks only the name and that exactly 25 activities are enclosed; launch's loop checks each of
   * those activities on its own, so adding or removing one in the BPEL file means changing this
   * count.
   */
  public void checkSequenceActivity(ActivityFullDefinition activityFullDefinition) {
    SequenceActivityFullDefinition sequenceActivityFullDefinition = (SequenceActivityFullDefinition) activityFullDefinition
        .fullCopy();

    assertEquals("sequence01", sequenceActivityFullDefinition.getName());
    assertEquals(25, sequenceActivityFullDefinition.getEnclosedActivities().size());
  }

  /**
   * receive01 checks its operation, partner link, port type, message exchange and createInstance.
   * receive02 checks only its from-parts. Any other receive name fails the test.
   */
  public void checkReceiveActivity(ActivityFullDefinition activityFullDefinition) {
    ReceiveActivityFullDefinition receiveActivityFullDefinition = (ReceiveActivityFullDefinition) activityFullDefinition
        .fullCopy();

    if ("receive01".equals(receiveActivityFullDefinition.getName())) {
      List<CorrelationDefinition> correlationDefinitionList = receiveActivityFullDefinition.getCorrelationDefinitions();

      assertEquals("submit", receiveActivityFullDefinition.getOperation());
      assertEquals("definitiontest01PL", receiveActivityFullDefinition.getPartnerLink());
      assertEquals("{http://orchestra.ow2.org/definitiontest}definitiontestPT", receiveActivityFullDefinition.getPortType().toString());
      assertEquals("messageExchange01", receiveActivityFullDefinition.getMessageExchange());
      assertEquals(true, receiveActivityFullDefinition.isCreateInstance());

      Iterator<CorrelationDefinition> correlationDefinitionIterator = correlationDefinitionList.iterator();
      // Only correlations on the set auctionCS are asserted, and they must be initiating;
      // correlations on other sets pass unchecked, and an absent auctionCS correlation is not
      // detected.
      while (correlationDefinitionIterator.hasNext()) {
        CorrelationDefinition correlationDefinition = correlationDefinitionIterator.next();
        if ("auctionCS".equals(correlationDefinition.getSet())) {
          assertEquals("yes", correlationDefinition.getInitiate());
        }
      }
    } else if ("receive02".equals(receiveActivityFullDefinition.getName())) {
      List<FromPartDefinition> fromPartDefinitionList = receiveActivityFullDefinition.getFromPartDefinitions();

      Iterator<FromPartDefinition> fromPartDefinitionIterator = fromPartDefinitionList.iterator();
      // Only a from-part for the part named product is checked, and it must write to
      // requestFromPart; other parts are ignored.
      while (fromPartDefinitionIterator.hasNext()) {
        FromPartDefinition fromPartDefinition = fromPartDefinitionIterator.next();
        if ("product".equals(fromPartDefinition.getPart())) {
          assertEquals("requestFromPart", fromPartDefinition.getToVariable());
        }
      }
    } else {
      fail("Inocrrect receive activity name: " + receiveActivityFullDefinition.getName());
    }
  }

  /**
   * Mirrors checkReceiveActivity for replies. reply01 must use the same operation, partner link,
   * port type and message exchange as receive01, and its auctionCS correlation must be
   * non-initiating. reply02 sends parts under a separate operation.
   */
  private void checkReplyActivity(ActivityFullDefinition activityFullDefinition) {
    ReplyActivityFullDefinition replyActivityFullDefinition = (ReplyActivityFullDefinition) activityFullDefinition.fullCopy();

    if ("reply01".equals(replyActivityFullDefinition.getName())) {
      List<CorrelationDefinition> correlationDefinitionList = replyActivityFullDefinition.getCorrelationDefinitions();

      assertEquals("submit", replyActivityFullDefinition.getOperation());
      assertEquals("definitiontest01PL", replyActivityFullDefinition.getPartnerLink());
      assertEquals("{http://orchestra.ow2.org/definitiontest}definitiontestPT", replyActivityFullDefinition.getPortType()
          .toString());
      assertEquals("messageExchange01", replyActivityFullDefinition.getMessageExchange());

      Iterator<CorrelationDefinition> correlationDefinitionIterator = correlationDefinitionList.iterator();
      while (correlationDefinitionIterator.hasNext()) {
        CorrelationDefinition correlationDefinition = correlationDefinitionIterator.next();

        if ("auctionCS".equals(correlationDefinition.getSet())) {
          assertEquals("no", correlationDefinition.getInitiate());
        }
      }
    } else if ("reply02".equals(replyActivityFullDefinition.getName())) {
      List<ToPartDefinition> toPartDefinitionList = replyActivityFullDefinition.getToPartDefinitions();

      assertEquals("submitFromPart", replyActivityFullDefinition.getOperation());
      assertEquals("definitiontest01PL", replyActivityFullDefinition.getPartnerLink());
      assertEquals("{http://orchestra.ow2.org/definitiontest}definitiontestPT", replyActivityFullDefinition.getPortType()
          .toString());

      // Only the to-part for product is asserted; it must read from requestFromPart, the variable
      // that receive02 fills.
      Iterator<ToPartDefinition> toPartDefinitionIterator = toPartDefinitionList.iterator();
      while (toPartDefinitionIterator.hasNext()) {
        ToPartDefinition toPartDefinition = toPartDefinitionIterator.next();

        if ("product".equals(toPartDefinition.getPart())) {
          assertEquals("requestFromPart", toPartDefinition.getFromVariable());
        }
      }
    } else {
      fail("Incorrect reply activity name: " + replyActivityFullDefinition.getName());
    }
  }

  /**
   * Each known assign name expects every copy it holds to use one variant: VAR, LITERAL, EXPR, a
   * VAR with queries, PLNK or PROP. The copy list is fetched before the name is dispatched, so it
   * is read even for the unused assign.
   */
  public void checkAssignActivity(ActivityFullDefinition activityFullDefinition) {
    AssignActivityFullDefinition assignActivityFullDefinition = (AssignActivityFullDefinition) activityFullDefinition.fullCopy();
    List<CopyDefinition> copyDefinitionList = assignActivityFullDefinition.getCopyDefinitions();
    Iterator<CopyDefinition> copyDefinitionIterator = copyDefinitionList.iterator();

    if ("assign01".equals(assignActivityFullDefinition.getName())) {
      assertEquals(false, assignActivityFullDefinition.isValidate());
      while (copyDefinitionIterator.hasNext()) {
        CopyDefinition copyDefinition = copyDefinitionIterator.next();
        List<FromDefinition> fromDefinitionList = copyDefinition.getFromDefinitionList();
        List<ToDefinition> toDefinitionList = copyDefinition.getToDefinitionList();
        Iterator<FromDefinition> fromDefinitionIterator = fromDefinitionList.iterator();
        Iterator<ToDefinition> toDefinitionIterator = toDefinitionList.iterator();

        // The from and to lists are walked in step, driven by the from list. A to list shorter
        // than the from list makes toDefinitionIterator.next() throw NoSuchElementException, and
        // extra to entries are never visited.
        while (fromDefinitionIterator.hasNext()) {
          FromDefinition fromDefinition = fromDefinitionIterator.next();
          ToDefinition toDefinition = toDefinitionIterator.next();
          assertEquals(Variant.VAR, fromDefinition.getVariant());
          assertEquals("var1", fromDefinition.getVariable());

          assertEquals(Variant.VAR, toDefinition.getVariant());
          assertEquals("var0", toDefinition.getVariable());
        }
      }
    } else if ("assign02".equals(assignActivityFullDefinition.getName())) {
      assertEquals(false, assignActivityFullDefinition.isValidate());
      while (copyDefinitionIterator.hasNext()) {
        CopyDefinition copyDefinition = copyDefinitionIterator.next();
        List<FromDefinition> fromDefinitionList = copyDefinition.getFromDefinitionList();
        Iterator<FromDefinition> fromDefinitionIterator = fromDefinitionList.iterator();

        // For assign02 only the from side is checked: it must be a literal whose value is
        // non-null; the to side is not inspected.
        while (fromDefinitionIterator.hasNext()) {
          FromDefinition fromDefinition = fromDefinitionIterator.next();
          assertEquals(Variant.LITERAL, fromDefinition.getVariant());
          assertNotNull(fromDefinition.getLiteral().getValue());
        }
      }
    } else if ("assign03".equals(assignActivityFullDefinition.getName())) {
      assertEquals(false, assignActivityFullDefinition.isValidate());
      while (copyDefinitionIterator.hasNext()) {
        CopyDefinition copyDefinition = copyDefinitionIterator.next();
        List<FromDefinition> fromDefinitionList = copyDefinition.getFromDefinitionList();
        List<ToDefinition> toDefinitionList = copyDefinition.getToDefinitionList();
        Iterator<FromDefinition> fromDefinitionIterator = fromDefinitionList.iterator();
        Iterator<ToDefinition> toDefinitionIterator = toDefinitionList.iterator();

        while (fromDefinitionIterator.hasNext()) {
          FromDefinition fromDefinition = fromDefinitionIterator.next();
          ToDefinition toDefinition = toDefinitionIterator.next();
          // The expressions are compared as plain strings and never evaluated, so spacing and
          // order in the BPEL file must match exactly.
          assertEquals(Variant.EXPR, fromDefinition.getVariant());
          assertEquals("http://orchestra.ow2.org/definitiontest", fromDefinition.getExpressionLanguage());
          assertEquals("1+2+3+4+5+6+7+8+9+10", fromDefinition.getExpression());

          assertEquals(Variant.EXPR, toDefinition.getVariant());
          assertEquals("http://orchestra.ow2.org/definitiontest/to", toDefinition.getExpressionLanguage());
          assertEquals("10+9+8+7+6+5+4+3+2+1", toDefinition.getExpression());
        }
      }
    } else if ("assign04".equals(assignActivityFullDefinition.getName())) {
      assertEquals(false, assignActivityFullDefinition.isValidate());
      while (copyDefinitionIterator.hasNext()) {
        CopyDefinition copyDefinition = copyDefinitionIterator.next();
        List<FromDefinition> fromDefinitionList = copyDefinition.getFromDefinitionList();
        List<ToDefinition> toDefinitionList = copyDefinition.getToDefinitionList();
        Iterator<FromDefinition> fromDefinitionIterator = fromDefinitionList.iterator();
        Iterator<ToDefinition> toDefinitionIterator = toDefinitionList.iterator();

        while (fromDefinitionIterator.hasNext()) {
          FromDefinition fromDefinition = fromDefinitionIterator.next();
          ToDefinition toDefinition = toDefinitionIterator.next();
          // Besides the variable names, both the query and the query language are compared on each
          // side, and the to side carries its own distinct query and language.
          assertEquals(Variant.VAR, fromDefinition.getVariant());
          assertEquals("bigProduct", fromDefinition.getVariable());
          assertEquals("tns:myElement/@myElementAttr", fromDefinition.getQuery());
          assertEquals("urn:oasis:names:tc:wsbpel:2.0:sublang:xpath1.0", fromDefinition.getQueryLanguage());

          assertEquals(Variant.VAR, toDefinition.getVariant());
          assertEquals("st1", toDefinition.getVariable());
          assertEquals("tns:myElement/@myElementAttr/to", toDefinition.getQuery());
          assertEquals("urn:oasis:names:tc:wsbpel:2.0:sublang:xpath1.0:to", toDefinition.getQueryLanguage());
        }
      }
    } else if ("assign05".equals(assignActivityFullDefinition.getName())) {
      assertEquals(false, assignActivityFullDefinition.isValidate());
      while (copyDefinitionIterator.hasNext()) {
        CopyDefinition copyDefinition = copyDefinitionIterator.next();
        List<FromDefinition> fromDefinitionList = copyDefinition.getFromDefinitionList();
        List<ToDefinition> toDefinitionList = copyDefinition.getToDefinitionList();
        Iterator<FromDefinition> fromDefinitionIterator = fromDefinitionList.iterator();
        Iterator<ToDefinition> toDefinitionIterator = toDefinitionList.iterator();

        while (fromDefinitionIterator.hasNext()) {
          FromDefinition fromDefinition = fromDefinitionIterator.next();
          ToDefinition toDefinition = toDefinitionIterator.next();
          assertEquals(Variant.PLNK, fromDefinition.getVariant());
          assertEquals("definitiontest01PL", fromDefinition.getPartnerLink());
          assertEquals("myRole", fromDefinition.getEndpointReference());

          assertEquals(Variant.PLNK, toDefinition.getVariant());
          assertEquals("definitiontest02PL", toDefinition.getPartnerLink());
          // The to side of a partner-link copy must carry no endpoint reference, while the from
          // side names myRole.
          assertEquals(null, toDefinition.getEndpointReference());
        }
      }
    } else if ("assign06".equals(assignActivityFullDefinition.getName())) {
      assertEquals(false, assignActivityFullDefinition.isValidate());
      while (copyDefinitionIterator.hasNext()) {
        CopyDefinition copyDefinition = copyDefinitionIterator.next();
        List<FromDefinition> fromDefinitionList = copyDefinition.getFromDefinitionList();
        List<ToDefinition> toDefinitionList = copyDefinition.getToDefinitionList();
        Iterator<FromDefinition> fromDefinitionIterator = fromDefinitionList.iterator();
        Iterator<ToDefinition> toDefinitionIterator = toDefinitionList.iterator();

        while (fromDefinitionIterator.hasNext()) {
          FromDefinition fromDefinition = fromDefinitionIterator.next();
          ToDefinition toDefinition = toDefinitionIterator.next();
          // Property copies compare the property QNames in their {namespace}local text form on
          // both sides.
          assertEquals(Variant.PROP, fromDefinition.getVariant());
          assertEquals("var1", fromDefinition.getVariable());
          assertEquals("{http://orchestra.ow2.org/definitiontest}definitiontestPT", fromDefinition.getProperty().toString());

          assertEquals(Variant.PROP, toDefinition.getVariant());
          assertEquals("var0", toDefinition.getVariable());
          assertEquals("{http://orchestra.ow2.org/definitiontest}definitiontest02PT", toDefinition.getProperty().toString());
        }
      }
    } else if ("unused".equals(assignActivityFullDefinition.getName())) {
      // this assign is accepted without any check
    } else {
      fail("Incorrect assign activity name: " + assignActivityFullDefinition.getName());
    }
  }

  /**
   * wait01 must carry a for-duration and wait02 an until-deadline. If the expected definition were
   * absent, the getter would give null and the next line would throw NullPointerException instead
   * of failing an assertion.
   */
  public void checkWaitActivity(ActivityFullDefinition activityFullDefinition) {
    WaitActivityFullDefinition waitActivityFullDefinition = (WaitActivityFullDefinition) activityFullDefinition.fullCopy();

    if ("wait01".equals(waitActivityFullDefinition.getName())) {
      ForDefinition forDefinition = waitActivityFullDefinition.getForDefinition();

      assertEquals("'PT1S'", forDefinition.getDurationExpression());
      assertEquals("wait01ExpressionLanguage", forDefinition.getExpressionLanguage());
    } else if ("wait02".equals(waitActivityFullDefinition.getName())) {
      UntilDefinition untilDefinition = waitActivityFullDefinition.getUntilDefinition();

      assertEquals("demain", untilDefinition.getDeadlineExpression());
      assertEquals("wait02ExpressionLanguage", untilDefinition.getExpressionLanguage());
    } else {
      fail("Incorrect wait activity name: " + waitActivityFullDefinition.getName());
    }
  }

  /**
   * Reached only through scopes named invokeToTest. invokeToTest1 must have exactly one from-part
   * and invokeToTest2 exactly one to-part, and get(0) relies on that size assertion above it.
   * Other names are passed to Misc.unreachableStatement instead of fail.
   */
  private void checkInvokeActivity(ActivityFullDefinition activityFullDefinition) {
    InvokeActivityFullDefinition invokeActivityFullDefinition = (InvokeActivityFullDefinition) activityFullDefinition.fullCopy();
    String name = invokeActivityFullDefinition.getName();

    if (name.equals("invokeToTest1")) {
      assertEquals("suffix", invokeActivityFullDefinition.getOperation());
      assertEquals("stringWSRequest", invokeActivityFullDefinition.getInputVariable());
      List<FromPartDefinition> fromPartDefinitions = invokeActivityFullDefinition.getFromPartDefinitions();

      assertEquals(1, fromPartDefinitions.size());

      FromPartDefinition fromPartDefinition = fromPartDefinitions.get(0);
      assertEquals("var1", fromPartDefinition.getToVariable());
      assertEquals("vlan", fromPartDefinition.getPart());
    } else if (name.equals("invokeToTest2")) {
      assertEquals("suffix", invokeActivityFullDefinition.getOperation());
      assertEquals("stringWSResponse", invokeActivityFullDefinition.getOutputVariable());
      List<ToPartDefinition> toPartDefinitions = invokeActivityFullDefinition.getToPartDefinitions();

      assertEquals(1, toPartDefinitions.size());

      ToPartDefinition toPartDefinition = toPartDefinitions.get(0);
      assertEquals("var1", toPartDefinition.getFromVariable());
      assertEquals("vloum", toPartDefinition.getPart());
    } else {
      Misc.unreachableStatement("unknown invoke activity");
    }
  }

  /**
   * Only the loop named whileToTest is known; its condition text and expression language are
   * compared as strings, not evaluated.
   */
  private void checkWhileActivity(ActivityFullDefinition activityFullDefinition) {
    WhileActivityFullDefinition whileActivityFullDefinition = (WhileActivityFullDefinition) activityFullDefinition.fullCopy();
    String name = whileActivityFullDefinition.getName();

    if (name.equals("whileToTest")) {
      assertEquals("var1 = 3", whileActivityFullDefinition.getConditionBooleanExpression());
      assertEquals("ocaml", whileActivityFullDefinition.getConditionExpressionLanguage());
    } else {
      Misc.unreachableStatement("unknown while activity");
    }
  }

  /**
   * Expects the same condition text and language as the while loop, under the name
   * repeatUntilToTest.
   */
  private void checkRepeatUntilActivity(ActivityFullDefinition activityFullDefinition) {
    RepeatUntilActivityFullDefinition repeatUntilActivityFullDefinition = (RepeatUntilActivityFullDefinition) activityFullDefinition
        .fullCopy();
    String name = repeatUntilActivityFullDefinition.getName();

    if (name.equals("repeatUntilToTest")) {
      assertEquals("var1 = 3", repeatUntilActivityFullDefinition.getConditionBooleanExpression());
      assertEquals("ocaml", repeatUntilActivityFullDefinition.getConditionExpressionLanguage());
    } else {
      Misc.unreachableStatement("unknown while activity");
    }
  }

  /**
   * The if branch itself has index 1, with expression 1=1 and language ending in 01, so the
   * else-if branches are numbered from 2. The second else-if, for example, must enclose
   * if01Empty03 with expression 3=3 and language if01ExpressionLanguage03. An else branch must
   * exist, or the UUID check throws NullPointerException.
   */
  private void checkIfActivity(ActivityFullDefinition activityFullDefinition) {
    IfActivityFullDefinition ifActivityFullDefinition = (IfActivityFullDefinition) activityFullDefinition.fullCopy();

    assertEquals("1=1", ifActivityFullDefinition.getExpression());
    assertEquals("if01ExpressionLanguage01", ifActivityFullDefinition.getExpressionLanguage());
    ActivityFullDefinition enclosedActivityFullDefinition = ifActivityFullDefinition.getEnclosedActivity().fullCopy();

    List<ElseIfFullDefinition> elseIfDefinitionList = ifActivityFullDefinition.getElseIfDefinitionList();
    ElseDefinition elseDefinition = ifActivityFullDefinition.getElseDefinition();
    assertNotNull(elseDefinition.getActivityDefinitionUUID());

    Iterator<ElseIfFullDefinition> elseIfDefinitionIterator = elseIfDefinitionList.iterator();
    int id = 2;
    while (elseIfDefinitionIterator.hasNext()) {
      ElseIfFullDefinition elseIfDefinition = elseIfDefinitionIterator.next();
      assertEquals("if01Empty0" + id, elseIfDefinition.getActivityDefinition().getName());
      assertNotNull(elseIfDefinition.getActivityDefinitionUUID());
      assertEquals(id + "=" + id, elseIfDefinition.getExpression());
      assertEquals("if01ExpressionLanguage0" + id, elseIfDefinition.getExpressionLanguage());
      id++;
    }
    // id ends two past the last index used, so id minus 2 equals the number of else-if branches
    // that were visited.
    assertEquals(id - 2, elseIfDefinitionList.size());
  }

  /**
   * Three picks are known. pick01 and pick03 check operations numbered from 01 with from-parts and
   * no variable, message exchange or correlations. pick02 checks variable, message exchange and an
   * initiating auctionCS correlation. pick03 also checks its alarms. Any other name fails the
   * test.
   */
  private void checkPickActivity(ActivityFullDefinition activityFullDefinition) {
    PickActivityFullDefinition pickActivityFullDefinition = (PickActivityFullDefinition) activityFullDefinition.fullCopy();

    if ("pick01".equals(pickActivityFullDefinition.getName())) {
      List<OnMessageFullDefinition> onMessageFullDefinitionList = pickActivityFullDefinition.getOnMessageDefinitionList();
      Iterator<OnMessageFullDefinition> onMessageFullDefinitionIterator = onMessageFullDefinitionList.iterator();

      int id = 1;
      while (onMessageFullDefinitionIterator.hasNext()) {
        OnMessageFullDefinition onMessageFullDefinition = onMessageFullDefinitionIterator.next();
        assertEquals("pick01Op0" + id, onMessageFullDefinition.getOperation());
        assertEquals("definitiontest01PL", onMessageFullDefinition.getPartnerLink());
        assertEquals("{http://orchestra.ow2.org/definitiontest}definitiontestPT", onMessageFullDefinition.getPortType()
            .toString());
        assertEquals("pick01Empty0" + id, onMessageFullDefinition.getActivityFullDefinition().getName());

        Iterator<FromPartDefinition> fromPartDefinitionIterator = onMessageFullDefinition.getFromPartDefinitionList().iterator();
        while (fromPartDefinitionIterator.hasNext()) {
          FromPartDefinition fromPartDefinition = fromPartDefinitionIterator.next();
          assertEquals("product0" + id, fromPartDefinition.getPart());
          assertEquals("requestFromPart", fromPartDefinition.getToVariable());
        }

        assertEquals(null, onMessageFullDefinition.getMessageExchange());
        assertEquals(null, onMessageFullDefinition.getVariable());
        // The empty-list check compares toString output, so it depends on the list printing as [];
        // the standard Java list classes print an empty list that way.
        assertEquals("[]", onMessageFullDefinition.getCorrelationDefinitionList().toString());
        id++;
      }
      assertEquals(id - 1, onMessageFullDefinitionList.size());
    } else if ("pick02".equals(pickActivityFullDefinition.getName())) {
      List<OnMessageFullDefinition> onMessageFullDefinitionList = pickActivityFullDefinition.getOnMessageDefinitionList();
      Iterator<OnMessageFullDefinition> onMessageFullDefinitionIterator = onMessageFullDefinitionList.iterator();

      int id = 1;
      while (onMessageFullDefinitionIterator.hasNext()) {
        OnMessageFullDefinition onMessageFullDefinition = onMessageFullDefinitionIterator.next();
        assertEquals("pick02Op0" + id, onMessageFullDefinition.getOperation());
        assertEquals("definitiontest01PL", onMessageFullDefinition.getPartnerLink());
        assertEquals("{http://orchestra.ow2.org/definitiontest}definitiontestPT", onMessageFullDefinition.getPortType()
            .toString());
        assertEquals("pick02Empty0" + id, onMessageFullDefinition.getActivityFullDefinition().getName());
        assertEquals("message01", onMessageFullDefinition.getMessageExchange());
        assertEquals("request", onMessageFullDefinition.getVariable());

        // Only the first correlation of each pick02 branch is checked; an empty correlation list
        // makes next() throw NoSuchElementException.
        Iterator<CorrelationDefinition> correlationDefinitionIterator = onMessageFullDefinition.getCorrelationDefinitionList()
            .iterator();
        CorrelationDefinition correlationDefinition = correlationDefinitionIterator.next();
        assertEquals("yes", correlationDefinition.getInitiate());
        assertEquals("auctionCS", correlationDefinition.getSet());

        assertEquals("[]", onMessageFullDefinition.getFromPartDefinitionList().toString());
        id++;
      }
      assertEquals(id - 1, onMessageFullDefinitionList.size());
    } else if ("pick03".equals(pickActivityFullDefinition.getName())) {
      List<OnMessageFullDefinition> onMessageFullDefinitionList = pickActivityFullDefinition.getOnMessageDefinitionList();
      List<OnAlarmFullDefinition> onAlarmFullDefinitionList = pickActivityFullDefinition.getOnAlarmDefinitionList();
      Iterator<OnMessageFullDefinition> onMessageFullDefinitionIterator = onMessageFullDefinitionList.iterator();

      int id = 1;
      while (onMessageFullDefinitionIterator.hasNext()) {
        OnMessageFullDefinition onMessageFullDefinition = onMessageFullDefinitionIterator.next();
        assertEquals("pick03Op0" + id, onMessageFullDefinition.getOperation());
        assertEquals("definitiontest01PL", onMessageFullDefinition.getPartnerLink());
        assertEquals("{http://orchestra.ow2.org/definitiontest}definitiontestPT", onMessageFullDefinition.getPortType()
            .toString());
        assertEquals("pick03Empty0" + id, onMessageFullDefinition.getActivityFullDefinition().getName());

        Iterator<FromPartDefinition> fromPartDefinitionIterator = onMessageFullDefinition.getFromPartDefinitionList().iterator();
        while (fromPartDefinitionIterator.hasNext()) {
          FromPartDefinition fromPartDefinition = fromPartDefinitionIterator.next();
          assertEquals("product0" + id, fromPartDefinition.getPart());
          assertEquals("requestFromPart", fromPartDefinition.getToVariable());
        }

        assertEquals(null, onMessageFullDefinition.getMessageExchange());
        assertEquals(null, onMessageFullDefinition.getVariable());
        assertEquals("[]", onMessageFullDefinition.getCorrelationDefinitionList().toString());
        id++;
      }
      assertEquals(id - 1, onMessageFullDefinitionList.size());

      // A for-alarm must enclose pick03Empty02 and an until-alarm pick03Empty03. An alarm with
      // neither definition passes unchecked, and nothing here limits how many alarms there are.
      Iterator<OnAlarmFullDefinition> onAlarmFullDefinitionIterator = onAlarmFullDefinitionList.iterator();

      while (onAlarmFullDefinitionIterator.hasNext()) {
        OnAlarmFullDefinition onAlarmFullDefinition = onAlarmFullDefinitionIterator.next();
        if (onAlarmFullDefinition.getForDefinition() != null) {
          assertEquals("'PT1S'", onAlarmFullDefinition.getForDefinition().getDurationExpression());
          assertEquals("pick03ExpressionLanguageFor", onAlarmFullDefinition.getForDefinition().getExpressionLanguage());
          assertEquals("pick03Empty02", onAlarmFullDefinition.getActivityFullDefinition().getName());
        }
        if (onAlarmFullDefinition.getUntilDefinition() != null) {
          assertEquals("demainMatin", onAlarmFullDefinition.getUntilDefinition().getDeadlineExpression());
          assertEquals("pick03ExpressionLanguageUntil", onAlarmFullDefinition.getUntilDefinition().getExpressionLanguage());
          assertEquals("pick03Empty03", onAlarmFullDefinition.getActivityFullDefinition().getName());
        }
      }
    } else {
      fail("Unknown pick activity: " + pickActivityFullDefinition.getName() + " - " + pickActivityFullDefinition.getUUID());
    }
  }

  /**
   * foreach01 is parallel with start 5 and final 10 and no completion-condition check. foreach02
   * is sequential with start 7 and final 14 and a completion condition that counts successful
   * branches only. The counter bounds are compared as text, not evaluated.
   */
  private void checkForeachActivity(ActivityFullDefinition activityFullDefinition) {
    ForeachActivityFullDefinition foreachActivityFullDefinition = (ForeachActivityFullDefinition) activityFullDefinition
        .fullCopy();

    if ("foreach01".equals(foreachActivityFullDefinition.getName())) {
      assertEquals("var1", foreachActivityFullDefinition.getCounterName());
      assertEquals("10", foreachActivityFullDefinition.getFinalCounterExpression());
      assertEquals("foreach01ExpressionLanguageFinal", foreachActivityFullDefinition.getFinalCounterExpressionLanguage());
      assertEquals("5", foreachActivityFullDefinition.getStartCounterExpression());
      assertEquals("foreach01ExpressionLanguageStart", foreachActivityFullDefinition.getStartCounterExpressionLanguage());
      assertEquals(true, foreachActivityFullDefinition.isParallel());
    } else if ("foreach02".equals(foreachActivityFullDefinition.getName())) {
      assertEquals("8+2=10", foreachActivityFullDefinition.getCompletionConditionDefinition().getExpression());
      assertEquals("foreach02ExpressionLanguageBranches", foreachActivityFullDefinition.getCompletionConditionDefinition()
          .getExpressionLanguage());
      assertEquals(true, foreachActivityFullDefinition.getCompletionConditionDefinition().isSuccessfulBranchesOnly());
      assertEquals("var1", foreachActivityFullDefinition.getCounterName());
      assertEquals("14", foreachActivityFullDefinition.getFinalCounterExpression());
      assertEquals("foreach02ExpressionLanguageFinal", foreachActivityFullDefinition.getFinalCounterExpressionLanguage());
      assertEquals("7", foreachActivityFullDefinition.getStartCounterExpression());
      assertEquals("foreach02ExpressionLanguageStart", foreachActivityFullDefinition.getStartCounterExpressionLanguage());
      assertEquals(false, foreachActivityFullDefinition.isParallel());
    } else {
      fail("Unknown foreach activity: " + foreachActivityFullDefinition.getName() + " - " + foreachActivityFullDefinition.getUUID());
    }
  }

  /**
   * The links drive the walk: the nth link must be flow01Link0n, and the nth enclosed activity,
   * named flow01Empty0n, must be its source with transition condition 2+2=n. The activity after
   * the last source must be the target of every link, listed in the same order. With two links,
   * activities one and two are sources and the third holds targets flow01Link01 and flow01Link02.
   */
  private void checkFlowActivity(ActivityFullDefinition activityFullDefinition) {
    FlowActivityFullDefinition flowActivityFullDefinition = (FlowActivityFullDefinition) activityFullDefinition.fullCopy();

    if ("flow01".equals(flowActivityFullDefinition.getName())) {
      List<ActivityFullDefinition> activityFullDefinitionList = flowActivityFullDefinition.getEnclosedActivities();
      List<String> linkList = flowActivityFullDefinition.getLinks();
      Iterator<ActivityFullDefinition> activityFullDefinitionIterator = activityFullDefinitionList.iterator();
      Iterator<String> linkIterator = linkList.iterator();

      int id = 1;
      while (linkIterator.hasNext()) {
        String link = linkIterator.next();
        // Assumes at least as many enclosed activities as links, and that each source activity has
        // a source entry; otherwise next() throws NoSuchElementException.
        ActivityFullDefinition enclosedActivityFullDefinition = activityFullDefinitionIterator.next();

        SourceFull sourceFull = enclosedActivityFullDefinition.getSourceList().iterator().next();

        assertEquals("flow01Link0" + id, link);
        assertEquals("flow01Empty0" + id, enclosedActivityFullDefinition.getName());
        assertEquals("flow01Link0" + id, sourceFull.getLinkName());
        assertEquals("2+2=" + id, sourceFull.getTransitionConditionBooleanExpression());
        assertEquals("flow01Link0" + id + "TransitionConditionExpressionLanguage", sourceFull
            .getTransitionConditionExpressionLanguage());
        id++;
      }
      assertEquals(id - 1, linkList.size());

      // This call also needs one more enclosed activity after the sources; if there is none,
      // next() throws NoSuchElementException.
      ActivityFullDefinition enclosedActivityFullDefinition = activityFullDefinitionIterator.next();
      List<TargetFull> targetFullList = enclosedActivityFullDefinition.getTargetList();
      Iterator<TargetFull> targetFullIterator = targetFullList.iterator();

      id = 1;
      while (targetFullIterator.hasNext()) {
        TargetFull targetFull = targetFullIterator.next();

        assertEquals("flow01Link0" + id, targetFull.getLinkName());
        // The join condition belongs to the target activity, not to each link, yet it is asserted
        // inside the loop, so an empty target list leaves it unchecked.
        assertEquals("1+1=2", enclosedActivityFullDefinition.getTargetsJoinConditionBooleanExpression());
        assertEquals("flow01TargetExpressionLanguage", enclosedActivityFullDefinition.getTargetsJoinConditionExpressionLanguage());
        id++;
      }
      assertEquals(id - 1, targetFullList.size());

    } else {
      // Any flow other than flow01 fails the test, with its name and UUID in the message.
      fail("Unknown activity: " + flowActivityFullDefinition.getName() + " - " + flowActivityFullDefinition.getUUID());
    }
  }
}
