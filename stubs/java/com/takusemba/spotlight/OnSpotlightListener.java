// Stand-in for Spotlight (com.takusemba.spotlight, not served on Maven Central): told when the guide overlay starts and ends.
package com.takusemba.spotlight;

public interface OnSpotlightListener {
    void onStarted();

    void onEnded();
}
