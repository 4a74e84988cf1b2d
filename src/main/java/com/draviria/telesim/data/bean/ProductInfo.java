package com.draviria.telesim.data.bean;

import java.io.Serializable;

/**
 * The parts of a Play purchase's or SKU's JSON that the app reads. purchaseTime is in epoch milliseconds and
 * reads 0 for an SKU, which has none.
 */
public class ProductInfo implements Serializable {
    public String productId;
    public long purchaseTime;

    public String getProductId() {
        return productId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }
}
