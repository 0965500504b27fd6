/*
 * Upload outcomes travel as ordinals, and get maps an ordinal back by its index in values().
 */
package com.evdedex.agoraimages.service;

public enum UploadImageStatus {
    ERROR,
    ERROR_AUTH,
    UPDATE_PROGRESS,
    UPLOADED;

    public static UploadImageStatus get(int ordinal){
        return UploadImageStatus.values()[ordinal];
    }
}
