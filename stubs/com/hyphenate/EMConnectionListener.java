// Stand-in for the Hyphenate IM SDK, which can't be had here.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
