/*
 * Supplies a fixed AWS region, EU_WEST_1, both as the Regions enum and as the Region object it
 * resolves to.
 */
package com.evdedex.agoraimages.utils;

import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;

public class AmazonRegionProvider {

    public static Regions getRegions(){
        return Regions.EU_WEST_1;
    }

    public static Region getRegion(){
        return Region.getRegion(getRegions());
    }
}
