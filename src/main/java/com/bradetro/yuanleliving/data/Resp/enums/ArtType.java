/*
 * Lists article kinds, with NONE serving as the fallback value.
 */
package com.bradetro.yuanleliving.data.Resp.enums;

public enum ArtType {
    NONE,
    PROTOCOL,
    SECRET,
    EQUITY_TIPS;
    /**
     * Maps an ordinal back to a constant, e.g. 2 gives SECRET, while 0, negative or out-of-range
     * values such as 7 give NONE; reordering the constants changes this mapping.
     */
    public static ArtType getType(int ordinal){
        if(ordinal == PROTOCOL.ordinal()){
            return PROTOCOL;
        }else if (ordinal == SECRET.ordinal()){
            return SECRET;
        }else if (ordinal == EQUITY_TIPS.ordinal()){
            return EQUITY_TIPS;
        }
        return NONE;
    }
}
