/*
 * Orders ads by ad type, highest first, and ads of equal type by load time, latest first. Example:
 * types 2 and 5 put the type-5 ad first.
 */
package com.pelvavik.plugin;

import java.util.Comparator;

public class PriorityComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        BiddableAd adBase2;
        BiddableAd adBase1 = (BiddableAd) o1;
        if ((adBase2 = (BiddableAd) o2).getAdType() == adBase1.getAdType()) {
            return (int) ((adBase2).getLoadTime() - (adBase1).getLoadTime());
        }
        return (adBase2).getAdType() - (adBase1).getAdType();
    }
}
