/*
 * Exposes one integer resource id, set once in a static initializer.
 */
package app.messaging;

public final class ResourceIds {
  public static final int resourceId;

  static {
    resourceId = 2131624015;
  }
}
