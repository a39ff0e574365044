/*
 * Serializable base for replies, holding a success flag that is false until set and the request
 * head the reply belongs to; ValueResponse builds on it with a typed value.
 */
package com.caldelor.merchant.net.response;

import com.caldelor.merchant.presentation.model.RequestHeadDto;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    private static final long serialVersionUID = -5179722429091141115L;
    private boolean success;
    private RequestHeadDto headDto;


    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setHeadDto(RequestHeadDto headDto) {
        this.headDto = headDto;
    }
}
