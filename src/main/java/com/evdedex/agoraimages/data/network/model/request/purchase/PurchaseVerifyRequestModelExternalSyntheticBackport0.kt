/*
 * Declares an empty class with no members, so it holds no state or behaviour.
 */
package com.evdedex.agoraimages.data.network.model.request.purchase

class `PurchaseVerifyRequestModel$$ExternalSyntheticBackport0`
