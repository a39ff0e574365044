// Stand-in for the Hyphenate IM SDK, which can't be had here.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
