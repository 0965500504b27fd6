/*
 * Extends Throwable directly, so catch blocks for Exception do not catch it.
 */
package com.evdedex.agoraimages.data.exception

class UserNotAuthenticatedException : Throwable()
