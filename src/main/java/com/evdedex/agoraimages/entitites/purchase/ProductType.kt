/*
 * Names the two product kinds; the type string is what PurchaseProductEntity stores.
 */
package com.evdedex.agoraimages.entitites.purchase

enum class ProductType(val type: String){
    INAPP("INAPP"),
    SUBSCRIPTION("SUBSCRIPTION")
}
