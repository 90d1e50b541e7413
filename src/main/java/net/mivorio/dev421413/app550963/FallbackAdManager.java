/*
 * Keeps one static slot per fallback banner network, plus static index counters, so every instance
 * and the static methods share the same state. The activity's create, resume and pause events go
 * through dispatchCreate, dispatchResume and dispatchPause to each network that has been set, in a
 * fixed order. As a BannerHost, resetFallbackIndex and loadNextFallback move a shared cursor
 * through the fallback positions. A chosen banner is linked back to this host and bound to a view
 * found inside the view passed in.
 */
package net.mivorio.dev421413.app550963;

import android.app.Activity;
import android.view.View;

// Holds the fallback banner networks, forwards activity lifecycle calls to them
// and picks the next network to show.
public final class FallbackAdManager
  implements BannerHost {
  /**
   * enabled gates the LeadBolt branch of loadNextFallback and feeds maxFallbackIndex; both flags
   * are compile-time constants.
   */
  private static final boolean enabled = false;
  private static final boolean debugMode = false;
  /**
   * Network slots start null, and the dispatch methods skip null slots, so a network gets
   * lifecycle calls only after its slot is filled. loadNextFallback fills leadBoltNetwork on
   * demand.
   */
  private static AdNetworkOne firstNetwork;
  private static NoOpSlideBanner secondNetwork;
  private static AdNetworkThree thirdNetwork;
  private static AdNetworkFour fourthNetwork;
  private static AdNetworkFive fifthNetwork;
  private static AdNetworkSix sixthNetwork;
  private static LeadBoltNetwork leadBoltNetwork;
  private static AdNetworkSeven seventhNetwork;
  private static AdNetworkEight eighthNetwork;
  private static AdNetworkNine ninthNetwork;
  private static EmptyAdNetwork emptyNetwork;
  private static AdNetworkTen tenthNetwork;
  private static AdNetworkEleven eleventhNetwork;
  private static AdNetworkTwelve twelfthNetwork;
  private static AdNetworkThirteen thirteenthNetwork;
  /**
   * Cursor shared by every instance: resetFallbackIndex sets it to 0, and each loadNextFallback
   * call with a non-null view advances it by one before scanning.
   */
  private static int currentFallbackIndex = 0;
  /**
   * Per-network position slots; each starts at -1 except leadBoltNetworkIndex, which starts at 0.
   */
  private static int firstNetworkIndex = -1;
  private static int secondNetworkIndex = -1;
  private static int thirdNetworkIndex = -1;
  private static int fourthNetworkIndex = -1;
  private static int fifthNetworkIndex = -1;
  private static int sixthNetworkIndex = -1;
  private static int leadBoltNetworkIndex = 0;
  private static int seventhNetworkIndex = -1;
  private static int eighthNetworkIndex = -1;
  private static int ninthNetworkIndex = -1;
  private static int emptyNetworkIndex = -1;
  private static int tenthNetworkIndex = -1;
  private static int eleventhNetworkIndex = -1;
  private static int twelfthNetworkIndex = -1;
  private static int thirteenthNetworkIndex = -1;
  /**
   * Second set of per-network position slots, each starting at -1.
   */
  private static int firstNetworkAltIndex = -1;
  private static int secondNetworkAltIndex = -1;
  private static int thirdNetworkAltIndex = -1;
  private static int fourthNetworkAltIndex = -1;
  private static int fifthNetworkAltIndex = -1;
  private static int sixthNetworkAltIndex = -1;
  private static int leadBoltNetworkAltIndex = -1;
  private static int seventhNetworkAltIndex = -1;
  private static int eighthNetworkAltIndex = -1;
  private static int ninthNetworkAltIndex = -1;
  private static int emptyNetworkAltIndex = -1;
  private static int tenthNetworkAltIndex = -1;
  private static int eleventhNetworkAltIndex = -1;
  private static int twelfthNetworkAltIndex = -1;
  private static int thirteenthNetworkAltIndex = -1;
  private static boolean paused = false;
  /**
   * With enabled false this is Math.max(0, 9) = 9; with enabled true it is Math.max(1, 9), also 9,
   * so the scan's upper bound is 9 either way.
   */
  private static final int maxFallbackIndex = Math.max(enabled ? 1 : 0, 9);


  /**
   * Restarting at 0 makes the next loadNextFallback scan begin at position 1.
   */
  @Override public final void resetFallbackIndex() {
    currentFallbackIndex = 0;
  }

  /**
   * With a null view nothing happens, and the cursor does not advance.
   */
  @Override public final void loadNextFallback(Activity activity, View view) {
    if (view != null) {
      SlideBanner slideBanner = null;
      // The cursor advances first, so the scan never revisits the current position: right after a
      // reset, the first call scans positions 1 through 9.
      currentFallbackIndex = currentFallbackIndex + 1;
      // Looks for the next enabled fallback network after the current index.
      for (int i = currentFallbackIndex; i <= maxFallbackIndex; i++) {
        // A position is chosen only when enabled is true and the position equals -1. The cursor
        // then moves to that position, and the LeadBolt banner is created on first use and reused
        // after that.
        if (enabled && i == -1) {
          currentFallbackIndex = i;
          if (leadBoltNetwork == null) {
            leadBoltNetwork = new LeadBoltNetwork();
          }

          slideBanner = leadBoltNetwork;
          break;
        }
      }
      if (slideBanner != null) {
        // The chosen banner gets this manager as its host and is marked dismissed before it is
        // bound to a view.
        slideBanner.host = this;
        slideBanner.dismissed = true;
      }
      if (slideBanner != null) {
        // onViewCreated runs only when ViewLookup finds a view for the banner's layout id under
        // the view passed in; its boolean result is not used here.
        View view2 = ViewLookup.findView(view, slideBanner.getLayoutId());
        if (view2 != null) {
          slideBanner.onViewCreated(activity, view2);
        }
      }
    }
  }

  /**
   * Forwards the activity's creation to each network whose slot is set, from firstNetwork to
   * thirteenthNetwork. leadBoltNetwork comes after sixthNetwork and emptyNetwork after
   * ninthNetwork; unset slots are skipped.
   */
  static void dispatchCreate(Activity activity) {
    if (firstNetwork != null) {
      firstNetwork.onCreate(activity);
    }
    if (secondNetwork != null) {
      secondNetwork.onCreate(activity);
    }
    if (thirdNetwork != null) {
      thirdNetwork.onCreate(activity);
    }
    if (fourthNetwork != null) {
      fourthNetwork.onCreate(activity);
    }
    if (fifthNetwork != null) {
      fifthNetwork.onCreate(activity);
    }
    if (sixthNetwork != null) {
      sixthNetwork.onCreate(activity);
    }
    // leadBoltNetwork is non-null here only after loadNextFallback has picked and created it.
    if (leadBoltNetwork != null) {
      leadBoltNetwork.onCreate(activity);
    }
    if (seventhNetwork != null) {
      seventhNetwork.onCreate(activity);
    }
    if (eighthNetwork != null) {
      eighthNetwork.onCreate(activity);
    }
    if (ninthNetwork != null) {
      ninthNetwork.onCreate(activity);
    }
    // EmptyAdNetwork does not override onCreate, onResume or onPause, so these calls reach the
    // versions it inherits.
    if (emptyNetwork != null) {
      emptyNetwork.onCreate(activity);
    }
    if (tenthNetwork != null) {
      tenthNetwork.onCreate(activity);
    }
    if (eleventhNetwork != null) {
      eleventhNetwork.onCreate(activity);
    }
    if (twelfthNetwork != null) {
      twelfthNetwork.onCreate(activity);
    }
    if (thirteenthNetwork != null) {
      thirteenthNetwork.onCreate(activity);
    }
  }

  /**
   * Same order and null checks as dispatchCreate, forwarding the activity's resume.
   */
  static void dispatchResume(Activity activity) {
    if (firstNetwork != null) {
      firstNetwork.onResume(activity);
    }
    if (secondNetwork != null) {
      secondNetwork.onResume(activity);
    }
    if (thirdNetwork != null) {
      thirdNetwork.onResume(activity);
    }
    if (fourthNetwork != null) {
      fourthNetwork.onResume(activity);
    }
    if (fifthNetwork != null) {
      fifthNetwork.onResume(activity);
    }
    if (sixthNetwork != null) {
      sixthNetwork.onResume(activity);
    }
    if (leadBoltNetwork != null) {
      leadBoltNetwork.onResume(activity);
    }
    if (seventhNetwork != null) {
      seventhNetwork.onResume(activity);
    }
    if (eighthNetwork != null) {
      eighthNetwork.onResume(activity);
    }
    if (ninthNetwork != null) {
      ninthNetwork.onResume(activity);
    }
    if (emptyNetwork != null) {
      emptyNetwork.onResume(activity);
    }
    if (tenthNetwork != null) {
      tenthNetwork.onResume(activity);
    }
    if (eleventhNetwork != null) {
      eleventhNetwork.onResume(activity);
    }
    if (twelfthNetwork != null) {
      twelfthNetwork.onResume(activity);
    }
    if (thirteenthNetwork != null) {
      thirteenthNetwork.onResume(activity);
    }
  }

  /**
   * Same order and null checks as dispatchCreate, forwarding the activity's pause; networks whose
   * slots were never set receive nothing.
   */
  static void dispatchPause(Activity activity) {
    if (firstNetwork != null) {
      firstNetwork.onPause(activity);
    }
    if (secondNetwork != null) {
      secondNetwork.onPause(activity);
    }
    if (thirdNetwork != null) {
      thirdNetwork.onPause(activity);
    }
    if (fourthNetwork != null) {
      fourthNetwork.onPause(activity);
    }
    if (fifthNetwork != null) {
      fifthNetwork.onPause(activity);
    }
    if (sixthNetwork != null) {
      sixthNetwork.onPause(activity);
    }
    if (leadBoltNetwork != null) {
      leadBoltNetwork.onPause(activity);
    }
    if (seventhNetwork != null) {
      seventhNetwork.onPause(activity);
    }
    if (eighthNetwork != null) {
      eighthNetwork.onPause(activity);
    }
    if (ninthNetwork != null) {
      ninthNetwork.onPause(activity);
    }
    if (emptyNetwork != null) {
      emptyNetwork.onPause(activity);
    }
    if (tenthNetwork != null) {
      tenthNetwork.onPause(activity);
    }
    if (eleventhNetwork != null) {
      eleventhNetwork.onPause(activity);
    }
    if (twelfthNetwork != null) {
      twelfthNetwork.onPause(activity);
    }
    if (thirteenthNetwork != null) {
      thirteenthNetwork.onPause(activity);
    }
  }

  static void checkNetworks() {
    if (firstNetwork != null) {
      AdNetworkOne firstNetworkLocal = firstNetwork;
    }
    if (secondNetwork != null) {
      NoOpSlideBanner secondNetworkLocal = secondNetwork;
    }
    if (thirdNetwork != null) {
      AdNetworkThree thirdNetworkLocal = thirdNetwork;
    }
    if (fourthNetwork != null) {
      AdNetworkFour fourthNetworkLocal = fourthNetwork;
    }
    if (fifthNetwork != null) {
      AdNetworkFive fifthNetworkLocal = fifthNetwork;
    }
    if (sixthNetwork != null) {
      AdNetworkSix sixthNetworkLocal = sixthNetwork;
    }
    if (leadBoltNetwork != null) {
      LeadBoltNetwork leadBoltNetworkLocal = leadBoltNetwork;
    }
    if (seventhNetwork != null) {
      AdNetworkSeven seventhNetworkLocal = seventhNetwork;
    }
    if (eighthNetwork != null) {
      AdNetworkEight eighthNetworkLocal = eighthNetwork;
    }
    if (ninthNetwork != null) {
      AdNetworkNine ninthNetworkLocal = ninthNetwork;
    }
    if (emptyNetwork != null) {
      EmptyAdNetwork emptyNetworkLocal = emptyNetwork;
    }
    if (tenthNetwork != null) {
      AdNetworkTen tenthNetworkLocal = tenthNetwork;
    }
    if (eleventhNetwork != null) {
      AdNetworkEleven eleventhNetworkLocal = eleventhNetwork;
    }
    if (twelfthNetwork != null) {
      AdNetworkTwelve twelfthNetworkLocal = twelfthNetwork;
    }
    if (thirteenthNetwork != null) {
      AdNetworkThirteen thirteenthNetworkLocal = thirteenthNetwork;
    }
  }

  static void checkNetworksAgain() {
    if (firstNetwork != null) {
      AdNetworkOne firstNetworkLocal = firstNetwork;
    }
    if (secondNetwork != null) {
      NoOpSlideBanner secondNetworkLocal = secondNetwork;
    }
    if (thirdNetwork != null) {
      AdNetworkThree thirdNetworkLocal = thirdNetwork;
    }
    if (fourthNetwork != null) {
      AdNetworkFour fourthNetworkLocal = fourthNetwork;
    }
    if (fifthNetwork != null) {
      AdNetworkFive fifthNetworkLocal = fifthNetwork;
    }
    if (sixthNetwork != null) {
      AdNetworkSix sixthNetworkLocal = sixthNetwork;
    }
    if (leadBoltNetwork != null) {
      LeadBoltNetwork leadBoltNetworkLocal = leadBoltNetwork;
    }
    if (seventhNetwork != null) {
      AdNetworkSeven seventhNetworkLocal = seventhNetwork;
    }
    if (eighthNetwork != null) {
      AdNetworkEight eighthNetworkLocal = eighthNetwork;
    }
    if (ninthNetwork != null) {
      AdNetworkNine ninthNetworkLocal = ninthNetwork;
    }
    if (emptyNetwork != null) {
      EmptyAdNetwork emptyNetworkLocal = emptyNetwork;
    }
    if (tenthNetwork != null) {
      AdNetworkTen tenthNetworkLocal = tenthNetwork;
    }
    if (eleventhNetwork != null) {
      AdNetworkEleven eleventhNetworkLocal = eleventhNetwork;
    }
    if (twelfthNetwork != null) {
      AdNetworkTwelve twelfthNetworkLocal = twelfthNetwork;
    }
    if (thirteenthNetwork != null) {
      AdNetworkThirteen thirteenthNetworkLocal = thirteenthNetwork;
    }
  }

  static void noop() {
  }


}
