/*
 * A list of drop items; the size override only returns ArrayList's own size.
 */
package com.evdedex.agoraimages.data.network.model.response.wall

class DropResponseModel : ArrayList<DropResponseModelItem>(){
    override val size: Int
        get() = super.size
}
