/*
 * Has no fields or methods, and so carries no state or behavior.
 */
package net.mivorio.dev421413.app550963;

public final class Placeholder {
}
