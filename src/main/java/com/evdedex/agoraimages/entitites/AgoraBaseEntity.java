/*
 * Empty abstract base type that the parcelable entity classes here extend.
 */
package com.evdedex.agoraimages.entitites;

public abstract class AgoraBaseEntity {
}
