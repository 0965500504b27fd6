/*
 * Marker exception with no data; a plain Exception, not an IOException.
 */
package com.evdedex.agoraimages.data.exception

class NoNetworkConnectionException : Exception()
