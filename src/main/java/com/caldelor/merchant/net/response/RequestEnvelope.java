/*
 * Outgoing request holder made of a request head, a text body and a flag that defaults to false.
 */
package com.caldelor.merchant.net.response;

import com.caldelor.merchant.presentation.model.RequestHeadDto;

public final class RequestEnvelope {

    public RequestHeadDto headDto;
    public String body;
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        final StringBuilder res = new StringBuilder();
        // headDto is dereferenced directly, so it must be set before printing or this throws
        // NullPointerException; a null body prints as "null".
        res.append("headDto").append(headDto.toString()).append("，sbody： ").append(body);
        return res.toString();
    }
}
