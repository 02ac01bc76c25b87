// Stand-in for a library that no registry serves: the utilities of the BPM base library.
package org.ow2.novabpm.util;

/**
 * Small helpers shared by the engine's code.
 */
public final class Misc {
  private Misc() {
  }

  /**
   * Marks a statement that should never be reached: it always throws, with the reason.
   */
  public static void unreachableStatement(String reason) {
    throw new IllegalStateException("Unreachable statement: " + reason);
  }
}
