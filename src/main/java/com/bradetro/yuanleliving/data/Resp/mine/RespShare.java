/*
 * Serializable holder for share data: invite and erweima strings, an activation flag and code, a
 * vip level and a share url, each with a plain getter and setter.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespShare implements Serializable {

    private String invite;
    private String erweima;
    /**
     * is_activate and vip_level are ints that read 0 when unset, so 0 is also what a missing value
     * looks like.
     */
    private int is_activate;
    private String activate_code;
    private int vip_level;
    private String share_url;

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public String getErweima() {
        return erweima;
    }

    public void setErweima(String erweima) {
        this.erweima = erweima;
    }

    public int getIs_activate() {
        return is_activate;
    }

    public void setIs_activate(int is_activate) {
        this.is_activate = is_activate;
    }

    public String getActivate_code() {
        return activate_code;
    }

    public void setActivate_code(String activate_code) {
        this.activate_code = activate_code;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
