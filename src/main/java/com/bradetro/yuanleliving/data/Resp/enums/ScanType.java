/*
 * Lists scan actions, with NONE serving as the fallback value.
 */
package com.bradetro.yuanleliving.data.Resp.enums;

public enum ScanType {
    NONE,
    SCAN_WRITE_OFF,
    SCAN_SIGN,
    SCAN_ACTIVE_VIP;

    /**
     * Maps an ordinal back to a constant, e.g. 3 gives SCAN_ACTIVE_VIP, while 0, negative or
     * out-of-range values such as 9 give NONE; reordering the constants changes the result.
     */
    public static ScanType getType(int ordinal) {
        if(ordinal == SCAN_WRITE_OFF.ordinal()){
            return SCAN_WRITE_OFF;
        }else if (ordinal == SCAN_SIGN.ordinal()){
            return SCAN_SIGN;
        }else if (ordinal == SCAN_ACTIVE_VIP.ordinal()){
            return SCAN_ACTIVE_VIP;
        }
        return NONE;
    }
}
