// Stand-in for the Hyphenate IM SDK, which can't be had here.
package com.hyphenate.chat;

public class EMOptions {
    /**
     * Both flags are stored and never read in this stub, while the SDK uses them to ask for read
     * and delivery acks.
     */
    private boolean requireAck;
    private boolean requireDeliveryAck;

    public void setRequireAck(boolean requireAck) {
        this.requireAck = requireAck;
    }

    public void setRequireDeliveryAck(boolean requireDeliveryAck) {
        this.requireDeliveryAck = requireDeliveryAck;
    }
}
