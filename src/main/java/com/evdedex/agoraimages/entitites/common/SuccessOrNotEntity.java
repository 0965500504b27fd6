package com.evdedex.agoraimages.entitites.common;

/**
 * Whether a call the backend answers only with a flag went through.
 */
public class SuccessOrNotEntity {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
