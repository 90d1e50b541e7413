package net.mivorio.dev421413.app550963;

/* The shared instance is held by TokenHolder */
public final class ConstructorToken {
  private ConstructorToken() {
  }

  /**
   * Package-visible entry to the private constructor. The byte argument is ignored.
   */
  ConstructorToken(byte b) {
    this();
  }
}
