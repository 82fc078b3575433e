/*
 * Each constant carries a fixed integer code in type that is separate from its ordinal, e.g.
 * VIP.type is 285 while its ordinal is 7.
 */
package com.bradetro.yuanleliving.data.Resp.enums;

public enum  ArticleType {
    REGISTER_PROTOCOL(1),
    SECRET(2),
    ABOUT_US(20),
    PARTNER_MANAGE_RULE(28),
    SERVICE_PROTOCOL(31),
    CAR_PROFIT(74),
    SCORE_DESP(183),
    VIP(285),
    PREPARE_PARTNER(286),
    WITH_DRAW(287),
    ;
    public int type;

    ArticleType(int type) {
        this.type = type;
    }
}
