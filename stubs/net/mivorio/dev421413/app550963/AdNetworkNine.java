package net.mivorio.dev421413.app550963;

/**
 * Stand-in for an ad network, which is not rebuilt here: a banner that never shows.
 */
class AdNetworkNine extends EmptyAdNetwork {
}
