/*
 * Read-only goods detail: name, content, price, sales count and a list of image strings. Price and
 * sales count are strings, so numeric use needs parsing, and the image list is null until filled.
 */
package com.bradetro.yuanleliving.data.Resp.mall;

import java.io.Serializable;
import java.util.List;

public class RespGoodsDetails implements Serializable {

    private String goods_content;
    private List<String> goods_images;
    private String goods_name;
    private String sales_sum;
    private String shop_price;

    public String getGoods_content() {
        return goods_content;
    }

    public List<String> getGoods_images() {
        return goods_images;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getSales_sum() {
        return sales_sum;
    }

    public String getShop_price() {
        return shop_price;
    }
}
