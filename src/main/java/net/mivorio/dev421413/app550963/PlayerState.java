/*
 * Four playback states, whose ordinals follow the declared order.
 */
package net.mivorio.dev421413.app550963;

enum PlayerState {
  Stopped,
  Preparing,
  Playing,
  Paused


}
