/*
 * A marker interface with no members, usable only as a type.
 */
package com.evdedex.agoraimages.customviews

interface IAIGuessView
