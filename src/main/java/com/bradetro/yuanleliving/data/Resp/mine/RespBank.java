/*
 * Read-only bank card entry with an int id, the full bank_card string, a bank_card_show display
 * form, bank_name and open_bank strings, and a writable selected flag for list state.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespBank implements Serializable {

    private String bank_card;
    private String bank_card_show;
    private String bank_name;
    private int id;
    private String open_bank;
    /**
     * This is the only field with a setter, and it is false by default.
     */
    private boolean selected;

    public String getBank_card() {
        return bank_card;
    }

    public String getBank_card_show() {
        return bank_card_show;
    }

    public String getBank_name() {
        return bank_name;
    }

    public int getId() {
        return id;
    }

    public String getOpen_bank() {
        return open_bank;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
