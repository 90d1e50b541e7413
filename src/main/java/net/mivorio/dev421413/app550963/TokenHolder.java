package net.mivorio.dev421413.app550963;

/* Holds the shared ConstructorToken instance */
final class TokenHolder {
  /**
   * The single shared instance, created once when the class initializes.
   */
  public static final ConstructorToken token = new ConstructorToken((byte) 0);
}
